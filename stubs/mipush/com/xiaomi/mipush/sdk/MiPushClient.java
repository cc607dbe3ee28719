// Stand-in for Xiaomi's MiPush client (com.xiaomi.mipush.sdk, not served). MiPush registers through
// the phone maker's push service, which a device without it (and this build) doesn't have: a
// registration is recorded but never answered, so no regId is ever assigned.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {
    private MiPushClient() {
    }

    /** Asks the push service for a regId; its answer would come to the app's PushMessageReceiver. */
    public static void registerPush(Context context, String appId, String appKey) {
    }

    /** The regId the push service assigned, or null while there is none. */
    public static String getRegId(Context context) {
        return null;
    }
}
