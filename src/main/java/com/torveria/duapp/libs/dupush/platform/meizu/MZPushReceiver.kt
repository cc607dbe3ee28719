/*
 * Handles Meizu push SDK callbacks. A registration result stores the push id in MMKV under a fixed
 * key and then notifies DuPushManager's push callback. A notification click is reported through
 * PushAutoTrackHelper. Each handler does nothing when its context or payload is null, and every
 * other callback is an empty override.
 */
package com.torveria.duapp.libs.dupush.platform.meizu

import android.content.Context
import com.meizu.cloud.pushsdk.MzPushMessageReceiver
import com.meizu.cloud.pushsdk.handler.MzPushMessage
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.torveria.duapp.libs.dupush.DuPushManager
import com.tencent.mmkv.MMKV

class MZPushReceiver : MzPushMessageReceiver() {
    override fun onRegisterStatus(context: Context?, registerStatus: RegisterStatus?) {
        if (context != null && registerStatus != null) {
            // The push id is written before registerToken runs, so it is already stored when the
            // callback is invoked. A null pushCallback means only the write happens.
            MMKV.defaultMMKV(2, null).putString(
                "du_push_token_key_v483",
                registerStatus.pushId
            )
            DuPushManager.pushCallback?.registerToken(context)
        }
    }

    override fun onNotificationClicked(
        context: Context?,
        mzPushMessage: MzPushMessage?
    ) {
        if (context != null && mzPushMessage != null) {
            // Passes the self-defined content, the title and the content, with null as the last
            // argument.
            PushAutoTrackHelper.trackMeizuAppOpenNotification(
                mzPushMessage.selfDefineContentString,
                mzPushMessage.title,
                mzPushMessage.content,
                null
            )
        }
    }

    /**
     * Pass-through messages and the remaining status events below are ignored.
     */
    override fun onMessage(context: Context?, message: String?, extra: String?) {}

    override fun onNotificationArrived(
        context: Context?,
        mzPushMessage: MzPushMessage?
    ) {
    }

    override fun onSubTagsStatus(
        context: Context?,
        subTagsStatus: SubTagsStatus?
    ) {
    }

    override fun onPushStatus(
        context: Context?,
        pushSwitchStatus: PushSwitchStatus?
    ) {
    }

    override fun onSubAliasStatus(
        context: Context?,
        subAliasStatus: SubAliasStatus?
    ) {
    }

    override fun onUnRegisterStatus(
        context: Context?,
        unRegisterStatus: UnRegisterStatus?
    ) {
    }
}
