/*
 * Defines DEFAULT_VALUE, the integer 0, as a public constant of the netstats package; the class
 * holds no instance state.
 */
package app.netstats;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public final class NetworkConstants {
    public static final int DEFAULT_VALUE = 0;

    static {
        // The receiver is created but never registered
        new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                // Hands the receiver and the broadcast to the analytics auto-track helper before
                // anything else runs.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                int value = NetworkConstants.DEFAULT_VALUE;
            }
        };
    }

}
