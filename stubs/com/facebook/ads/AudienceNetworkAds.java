// Plain stand-in for the Audience Network SDK entry point (no network).
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing here; the real call initializes the SDK.
     */
    public static void initialize(Context context) {
    }
}
