/*
 * Receives Xiaomi push SDK callbacks but acts only on the "register" command result and passes it
 * to the static resultCallback. The other overrides are empty. Because the callback lives in the
 * companion, every receiver instance reports to the one listener that XMPushImpl.register installs
 * before it waits.
 */
package com.torveria.duapp.libs.dupush.platform.xiaomi

import android.content.Context
import android.text.TextUtils

import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

import app.log2.AppLogger
import app.message.PushRegisterResult

class XMPlatformReceiver : PushMessageReceiver() {
    override fun onReceiveRegisterResult(context: Context?, message: MiPushCommandMessage?) {

    }
    override fun onNotificationMessageArrived(
        context: Context?,
        message: MiPushMessage?
    ) {
    }

    override fun onNotificationMessageClicked(
        context: Context?,
        message: MiPushMessage?
    ) {
    }

    override fun onReceivePassThroughMessage(context: Context?, message: MiPushMessage?) {
    }

    override fun onCommandResult(
        context: Context?,
        message: MiPushCommandMessage?
    ) {
        // A null context or message returns without invoking the callback, so a waiting caller
        // gets nothing from this delivery.
        if (context == null || message == null) {
            return
        }
        val command = message.command
        if (TextUtils.equals(command, "register")) {
            AppLogger.info("AA-XMPlatformReceiver onCommandResult: ${message.resultCode.toInt()} ${message.commandArguments?.firstOrNull()} , ${message.reason}")
            // For example, resultCode 0 with arguments ["abc"] gives PushRegisterResult(0, "abc",
            // "success"). A null or empty argument list gives an empty token, not null. A nonzero
            // code gives a null token and the SDK's reason.
            if (message.resultCode.toInt() == 0) {
                resultCallback?.invoke(
                    PushRegisterResult(
                        message.resultCode.toInt(),
                        message.commandArguments?.firstOrNull() ?: "",
                        "success"
                    )
                )
            } else {
                resultCallback?.invoke(
                    PushRegisterResult(
                        message.resultCode.toInt(),
                        null,
                        message.reason
                    )
                )
            }
        }
    }

    companion object {
        /**
         * When this is null, results are dropped, and each assignment replaces the previous
         * listener.
         */
        var resultCallback: ((result: PushRegisterResult) -> Unit)? = null
    }
}
