// Stand-in for vivo Push's receiver base (com.vivo.push.sdk, not served). vivo's push service hands
// the app's subclass its regId and the result of the notification-permission dialog; without the
// service no broadcast carries them.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public abstract void onReceiveRegId(Context context, String regId);

    /** The user's answer to the dialog that asks to turn notifications on. */
    public void onNotifyGuideDialogResult(int resultCode) {
    }
}
