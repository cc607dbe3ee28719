// Stand-in for the Sensors Analytics SDK (not served by the registry): a log sink that apps
// subclass. Written from its callers.
package com.sensorsdata.analytics.android.sdk.listener;

public abstract class SALogImpl {
    public void trackError(Exception e) {
    }

    public void trackMsg(String msg) {
    }
}
