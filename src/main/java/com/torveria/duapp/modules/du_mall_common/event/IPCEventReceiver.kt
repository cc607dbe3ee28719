/*
 * Broadcast receiver that hands each broadcast to the analytics tracking hook and reads the
 * progress id extra, with -1 when absent.
 */
package com.torveria.duapp.modules.du_mall_common.event

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class IPCEventReceiver(): BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        intent?.getIntExtra("ipc_progress_id", -1)
    }
}
