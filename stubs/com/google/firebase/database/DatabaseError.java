// Stand-in for the Firebase Realtime Database error: what a read that can't be served reports.
package com.google.firebase.database;

/**
 * Unlike Firebase's class, this stub carries no code, message or details.
 */
public class DatabaseError {
}
