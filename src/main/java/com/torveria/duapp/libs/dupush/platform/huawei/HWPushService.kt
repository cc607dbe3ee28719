/*
 * Receives HMS token events and forwards each one as a PushRegisterResult to the static callback
 * that HWPushImpl.register installs. When no callback is set, events are only logged.
 */
package com.torveria.duapp.libs.dupush.platform.huawei

import com.huawei.hms.push.BaseException
import com.huawei.hms.push.HmsMessageService
import app.log2.AppLogger
import app.message.PushRegisterResult

class HWPushService : HmsMessageService() {
    companion object {
        @JvmField
        var callback: ((PushRegisterResult) -> Unit)? = null
    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        AppLogger.info("AA-HWPushService onNewToken: $token")
        if (token.isNullOrBlank()) {
            // A blank token is reported as failure -209 rather than success.
            callback?.invoke(PushRegisterResult(-209, null, "null token exception"))
        } else {
            callback?.invoke(PushRegisterResult(0, token, "success"))
        }
    }

    override fun onTokenError(e: Exception?) {
        super.onTokenError(e)
        AppLogger.info("AA-HWPushService onTokenError: ", e)
        // SDK exceptions keep their own error code; any other exception, or a null one, becomes
        // -209.
        if (e is BaseException) {
            callback?.invoke(
                PushRegisterResult(
                    e.errorCode, null, e.message
                )
            )
        } else {
            callback?.invoke(
                PushRegisterResult(
                    -209,
                    null,
                    e?.message ?: "unknown exception"
                )
            )
        }
    }
}
