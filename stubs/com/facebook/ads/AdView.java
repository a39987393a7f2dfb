// Plain stand-in for the Audience Network banner: the app only declares a field of this type.
package com.facebook.ads;

/**
 * Not a view, unlike the real AdView.
 */
public class AdView {
}
