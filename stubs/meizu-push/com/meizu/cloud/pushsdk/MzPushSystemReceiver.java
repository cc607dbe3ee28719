// Stand-in for Meizu (Flyme) Push's system-message receiver (com.meizu.cloud.pushsdk, not served): it
// takes the Flyme push service's system broadcasts, which no service sends on this machine.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MzPushSystemReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
