// Plain stand-in for Firebase Auth: the signed-in user is the uid in system property firebase.uid, none when unset.
package com.google.firebase.auth;

public class FirebaseAuth {
    /**
     * Returns a new object on each call, unlike the real singleton.
     */
    public static FirebaseAuth getInstance() {
        return new FirebaseAuth();
    }

    public FirebaseUser getCurrentUser() {
        String uid = System.getProperty("firebase.uid");
        return uid == null ? null : new FirebaseUser(uid);
    }
}
