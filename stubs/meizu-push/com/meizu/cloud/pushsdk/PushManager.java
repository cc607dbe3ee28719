// Stand-in for Meizu (Flyme) Push's client entry (com.meizu.cloud.pushsdk, not served): registration
// goes to Flyme's push service, which this machine lacks, so no push id is ever handed out and
// getPushId answers null, as the SDK does before registration succeeds.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public final class PushManager {
    private PushManager() {
    }

    /** Asks Flyme's push service to register this app; without the service nothing answers. */
    public static void register(Context context, String appId, String appKey) {
    }

    /** The push id that registration handed out, or null while there is none. */
    public static String getPushId(Context context) {
        return null;
    }
}
