// Stand-in for MiPush's keep-alive timer receiver (not served): the push service pings its server
// on it; with no push service there is nothing to ping.
package com.xiaomi.push.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
