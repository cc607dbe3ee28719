/*
 * Handles vivo push callbacks but acts only on the notification guide dialog result; the
 * registration id callback is ignored.
 */
package com.torveria.duapp.libs.dupush.platform.vivo

import android.content.Context
import com.torveria.duapp.common.manager.NotifyManager
import com.torveria.duapp.common.utils.AppVersionInfo
import com.torveria.duapp.libs.bpm.BM
import com.vivo.push.sdk.OpenClientPushMessageReceiver
import events.EventDispatcher
import app.log2.AppLogger
import app.router.ServiceLocator

class VVPushReceiver : OpenClientPushMessageReceiver() {

    override fun onNotifyGuideDialogResult(resultCode: Int) {
        super.onNotifyGuideDialogResult(resultCode)
        // Records the result code as the trace id, together with the app's update-version state,
        // in a growth analytics event. It then posts NotifyDialogResultEvent for subscribers and
        // logs the code.
        BM.growth().logMap(
            "growth_delay_channel_event",
            mapOf(
                "event_node" to "notify_vv_dialog_show_result",
                "event_trace_id" to resultCode.toString(),
                "String4" to AppVersionInfo.updateVersionState(ServiceLocator.Holder.instance.application).toString()
            )
        )
        EventDispatcher.getDefault().post(NotifyManager.NotifyDialogResultEvent())
        AppLogger.tag("NotifyVVHelper").error("$resultCode")
    }

    override fun onReceiveRegId(context: Context?, regId: String?) {}
}
