// Plain stand-in for the Leadbolt module listener.
package com.apptracker.android.listener;

public interface AppModuleListener {
    void onModuleLoaded(String placement);

    void onModuleFailed(String placement, String error, boolean isCache);

    void onModuleCached(String placement);

    void onModuleClosed(String placement, boolean normalClose);

    void onModuleClicked(String placement);
}
