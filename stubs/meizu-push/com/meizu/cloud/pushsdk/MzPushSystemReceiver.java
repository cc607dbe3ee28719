// Stand-in for Meizu (Flyme) Push's system receiver (com.meizu.cloud.pushsdk, not served by a
// registry): Flyme's push service sends it PUSH_SYSTEM broadcasts, which only that service acts on.
// Without the service none arrive, and one that does is left as it is.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MzPushSystemReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
