// Stand-in for the Sensors Analytics SDK (not served by the registry): the SDK's log sink.
// Written from its callers.
package com.sensorsdata.analytics.android.sdk;

import com.sensorsdata.analytics.android.sdk.listener.SALogImpl;

public final class SALog {
    private static volatile SALogImpl logImpl;

    private SALog() {
    }

    public static void setLogImpl(SALogImpl impl) {
        logImpl = impl;
    }

    static void msg(String msg) {
        SALogImpl impl = logImpl;
        if (impl != null) {
            impl.trackMsg(msg);
        }
    }

    static void error(Exception e) {
        SALogImpl impl = logImpl;
        if (impl != null) {
            impl.trackError(e);
        }
    }
}
