/*
 * Maps one login event onto a method result. A completed login answers true, and a cancellation or
 * any unrecognised event answers false. Logging-in and logout events are only logged, without
 * answering. A value that is not a LoginEvent throws ClassCastException.
 */
package com.torveria.duapp.libs.du_hawk.channels

import action.AppLogBridge
import app.channel.MethodResultImpl
import com.torveria.duapp.modules.router.LoginEvent

class LoginEventListener(private val result: MethodResultImpl) : (Any) -> Unit {
    override fun invoke(it: Any) {
        val loginEvent = it as LoginEvent
        if (loginEvent.isLoggedEvent()) {
            result.success(true)
        } else if (loginEvent.isLoggingEvent()) {
            AppLogBridge.logInfo("HawkLoginImpl", "start login")
        } else if (loginEvent.isCancelEvent()) {
            result.success(false)
        } else if (loginEvent.isLogoutEvent()) {
            AppLogBridge.logInfo("HawkLoginImpl", "log out")
        } else {
            result.success(false)
        }
    }
}
