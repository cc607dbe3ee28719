/*
 * Answers the native "isUserLogin" query on the "login" channel. With needLogin false or the user
 * already logged in, it replies at once with the current state. Otherwise it polls the login
 * service inside the current AppCompatActivity's lifecycleScope and replies true as soon as a
 * login is seen, or false on timeout or cancellation. Without such an activity the reply is false.
 */
package com.torveria.duapp.libs.du_hawk.channels

import action.AppLogBridge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.channel.AbstractReporter
import app.channel.BinaryMessenger
import app.channel.MethodCall
import app.channel.MethodChannel
import app.channel.MethodResultImpl
import app.router.ServiceLocator
import com.torveria.duapp.hawk.runtime.HawkContext
import com.torveria.duapp.libs.annotation.HawkChannel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

@HawkChannel(name = "login")
class HawkLoginChannel(val hawk: BinaryMessenger, runtime: HawkContext) :
    AbstractReporter(runtime) {

    init {
        MethodChannel(hawk, "login").setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodResultImpl) {
        AppLogBridge.logDebug("ModuleManager", "HawkLogin 接收来自C++的消息")
        // This is read before the method is checked, and a missing flag counts as false.
        val needLogin = call.getArgument<Boolean>("needLogin") ?: false
        when (call.method) {
            "isUserLogin" -> {
                val activity = runtime?.currentActivity
                val appCompatActivity = activity as? AppCompatActivity
                AppLogBridge.logDebug("ModuleManager", "执行isUserLogin方法 ，参数 needLogin = $needLogin")
                val userLogin = ServiceLocator.getLoginModuleService().isLoggedIn()
                // With needLogin false, the reply is the current login state, without waiting.
                if (!needLogin) {
                    result.success(userLogin)
                    return
                }
                if (userLogin) {
                    result.success(true)
                    return
                }

                val scope = appCompatActivity?.lifecycleScope
                // lifecycleScope ties the wait to the activity: if it is destroyed, the coroutine
                // is cancelled and the completion handler answers false.
                if (scope != null) {
                    // Wait for the user to log in, answering false on timeout
                    scope.launch {
                        // The loop makes up to 25 checks 2000 ms apart, at 0, 2, … 48 s, then one
                        // final delay to about 50 s. The 50000 ms timeout bounds the same window.
                        // Either ending, loop exhaustion or a null from the timeout, becomes
                        // false.
                        val loggedIn = withTimeoutOrNull(50000) {
                            var seconds = 0
                            while (seconds < 25) {
                                if (ServiceLocator.getLoginModuleService().isLoggedIn()) {
                                    return@withTimeoutOrNull true
                                }
                                delay(2000)
                                seconds++
                            }
                            false
                        } ?: false
                        result.success(loggedIn)
                    }.invokeOnCompletion { cause ->
                        if (cause is CancellationException) result.success(false)
                    }
                } else {
                    // When there is no AppCompatActivity, there is no scope to wait in, so a
                    // not-logged-in user is reported as false at once.
                    result.success(false)
                }
            }

            else -> {
                result.notImplemented()
            }
        }

    }
}
