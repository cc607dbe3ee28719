// Stand-in for Meizu (Flyme) Push's PushManager (com.meizu.cloud.pushsdk, not served by a registry).
// Registration goes to Flyme's push service, which is not on this device, so no push id is ever
// issued: register asks for nothing and getPushId has none. Only the members the app calls.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public final class PushManager {
    private PushManager() {
    }

    /** With no Flyme push service, the request goes nowhere and no REGISTER feedback follows. */
    public static void register(Context context, String appId, String appKey) {
    }

    /** The id Flyme issued to this app; none without the service. */
    public static String getPushId(Context context) {
        return null;
    }
}
