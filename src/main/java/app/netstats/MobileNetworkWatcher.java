/*
 * Tracks the mobile network operator code and name for the process through the single instance
 * held in InstanceHolder. register attaches a receiver for connectivity-change broadcasts on the
 * given Context and creates a Handler on the APM background looper. Each broadcast received while
 * registered posts a WantBuySubmitDispatchRunnable bound to this watcher onto that handler.
 * getOperator loads the operator lazily through refreshOperatorInfo, which reads context, so
 * register should run first; if context is still null, the lookup throws inside its try block and
 * both values become "err".
 */
package app.netstats;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.telephony.TelephonyManager;

import app.apm.core.ApmThreads;
import app.log2.AppLogger;
import app.report2.BiReporter;

import com.l1l.PrivacyApiAsm;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.WantBuySubmitDispatchRunnable;

public final class MobileNetworkWatcher {
    /**
     * Volatile because the receiver reads it on the broadcast thread, while register and
     * unregister write it under the object lock.
     */
    public volatile boolean registered = false;


    public volatile String operatorName;
    public volatile String operator;
    public volatile Handler handler = null;
    public volatile Context context = null;


    public static final class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static final MobileNetworkWatcher instance = new MobileNetworkWatcher();


    }



    /**
     * Posts work only while registered and once a handler exists, so a broadcast that arrives
     * after unregister does nothing beyond logging.
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            AppLogger.info("MobileNetworkWatcher CONNECTIVITY_CHANGE_RECEIVER : " + intent.getDataString());
            if (registered && handler != null) {
                handler.post(new WantBuySubmitDispatchRunnable(MobileNetworkWatcher.this, 1));
            }
        }
    };

    /**
     * Double-checked lazy load: the first check skips the lock once a value exists, and the second
     * check inside the lock stops two racing callers from both refreshing. A stored "err" is
     * non-null, so a failed lookup is never retried from here.
     */
    public final String getOperator() {
        if (operator == null) {
            synchronized (this) {
                // Double-check
                if (operator == null) {
                    refreshOperatorInfo();
                }
            }
        }
        return operator;
    }

    /**
     * Repeated calls return early once registered. If registerReceiver throws SecurityException,
     * the flag stays false but context and handler are already set, so a later call tries again.
     */
    public final synchronized void register(Context context) {
        if (registered) {
            return;
        }
        this.context = context;
        handler = new Handler(ApmThreads.getBgHandler().getLooper());
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        try {
            context.registerReceiver(connectivityReceiver, filter);
            registered = true;
        } catch (SecurityException exception) {
            registered = false;
        }
    }

    /**
     * On any failure, both values become "err" and the exception is reported under the
     * "MobileNetworkWatcher" tag.
     */
    public final void refreshOperatorInfo() {
        try {
            TelephonyManager tm = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            operator = PrivacyApiAsm.getNetworkOperator(tm);
            operatorName = PrivacyApiAsm.getNetworkOperatorName(tm);
        } catch (Exception exception) {
            operator = "err";
            operatorName = "err";
            BiReporter.reportError(exception, "MobileNetworkWatcher", "resetValues error", null);
        }
    }

    /**
     * Returns early if never registered; context and handler are kept after unregistering, so a
     * later register replaces them.
     */
    public final synchronized void unregister() {
        if (!registered || context == null) {
            return;
        }

        context.unregisterReceiver(connectivityReceiver);
        registered = false;
    }
}
