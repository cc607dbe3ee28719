// Stand-in for vivo Push's client (com.vivo.push, not served). The real client talks to the vivo
// push service on vivo phones; this host has no such service, so it reports push as unsupported,
// turning push on fails with state 101 (service unavailable), and there is no registration id.
package com.vivo.push;

import android.content.Context;

public final class PushClient {
    public static final int STATE_SERVICE_UNAVAILABLE = 101;
    private static PushClient instance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public boolean isSupport() {
        return false;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_SERVICE_UNAVAILABLE);
        }
    }

    public String getRegId() {
        return null;
    }
}
