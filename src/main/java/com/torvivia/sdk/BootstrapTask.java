/*
 * Runnable that performs one of two deferred actions chosen by kind. Kind 0 treats target as a
 * Context and registers UlcClientDaemon's receiver for screen-on and user-present broadcasts. Any
 * other kind treats target as a WeixinShareHelper and reports a share failure to its callback.
 * UlcClientDaemon.startMonitoring runs kind 0 on the disk I/O pool.
 */
package com.torvivia.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.share.callback.ShareCallback;
import app.share.wechat.WeixinShareHelper;

public final class BootstrapTask implements Runnable {
    public final Object target;
    public final int kind;

    public BootstrapTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0x0:
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_SCREEN_ON);
                filter.addAction(Intent.ACTION_USER_PRESENT);

                UlcClientDaemon.UlcBroadcastReceiver receiver = new UlcClientDaemon.UlcBroadcastReceiver();
                Context context = (Context) target;
                context.registerReceiver(receiver, filter);
                break;
            default:
                WeixinShareHelper helper = (WeixinShareHelper) target;
                ShareCallback callback = helper.getCallback();
                // With no callback set, the failure is dropped and nothing is reported.
                if (null != callback) {
                    Throwable error = new Throwable("share fail");
                    callback.onShareError(helper.shareMedia, error);
                }
                break;
        }
    }
}
