// Stand-in for OPPO (HeyTap) Push's client (com.heytap.msp.push, not served). The real client talks
// to the HeyTap push service on OPPO phones; this host has no such service, so push is reported as
// unsupported, a registration fails at once with code -2 (service unavailable) through the
// callback, and there is no registration id.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public final class HeytapPushManager {
    public static final int CODE_SERVICE_UNAVAILABLE = -2;
    private static ICallBackResultService callback;

    private HeytapPushManager() {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService resultService) {
        callback = resultService;
        getRegister();
    }

    /** Asks for the registration again; the answer goes to the callback given at register. */
    public static void getRegister() {
        if (callback != null) {
            callback.onRegister(CODE_SERVICE_UNAVAILABLE, null, null, null);
        }
    }

    public static String getRegisterID() {
        return null;
    }
}
