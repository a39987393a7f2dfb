// Plain stand-in for the Leadbolt SDK (no network): it caches a module when asked, and loadModule shows it.
package com.apptracker.android.track;

import android.content.Context;

import com.apptracker.android.listener.AppModuleListener;

import java.util.HashSet;
import java.util.Set;

public class AppTracker {
    private static final Set<String> cached = new HashSet<>();
    private static AppModuleListener listener;

    public static void startSession(Context context, String apiKey, boolean autoCache) {
    }

    public static void setModuleListener(AppModuleListener moduleListener) {
        listener = moduleListener;
    }

    public static void loadModuleToCache(Context context, String placement) {
        cached.add(placement);
        if (listener != null) {
            listener.onModuleCached(placement);
        }
    }

    public static boolean isAdReady(String placement) {
        return cached.contains(placement);
    }

    /**
     * Reports loaded then closed at once and shows nothing; the real SDK reports closing only when
     * the user closes the ad.
     */
    public static void loadModule(Context context, String placement) {
        if (listener != null) {
            listener.onModuleLoaded(placement);
            listener.onModuleClosed(placement, true);
        }
    }
}
