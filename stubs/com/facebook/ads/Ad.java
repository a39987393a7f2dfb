// Plain stand-in for an Audience Network ad (no network).
package com.facebook.ads;

/**
 * Declares no methods, unlike the real Ad, which has destroy among others.
 */
public interface Ad {
}
