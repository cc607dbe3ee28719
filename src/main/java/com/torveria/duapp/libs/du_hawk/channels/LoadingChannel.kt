/*
 * Serves the "loading" channel. "showLoading" shows a loading dialog on the current activity, and
 * "hideLoading" hands a HideKeyboardTask to the shared HawkExecutors executor. Every call, handled
 * or not, is answered notImplemented.
 */
package com.torveria.duapp.libs.du_hawk.channels

import action.AppLogBridge
import app.channel.AbstractReporter
import app.channel.BinaryMessenger
import app.channel.MethodCall
import app.channel.MethodChannel
import app.channel.MethodResultImpl
import com.torveria.duapp.hawk.runtime.HawkContext
import com.torveria.duapp.hawk.runtime.HawkExecutors
import com.torveria.duapp.libs.annotation.HawkChannel
import app.dialog.DialogHelper

@HawkChannel(name = "loading")
class LoadingChannel(val hawk: BinaryMessenger, runtime: HawkContext) :
    AbstractReporter(runtime) {

    init {
        MethodChannel(hawk, "loading").setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodResultImpl) {
        AppLogBridge.logDebug("ModuleManager", "loading 接收来自C++的消息")
        val activity = runtime?.currentActivity
        // With no current activity, nothing is shown or hidden.
        if (activity == null) {
            result.notImplemented()
            return
        }

        when (call.method) {
            "showLoading" -> {
                DialogHelper.showLoading(activity)
            }

            "hideLoading" -> {
                // This is queued on HawkExecutors.executor, not run on the calling thread, so it
                // may finish after the reply is sent.
                HawkExecutors.executor.execute(
                    HideKeyboardTask(this, activity))
            }
        }
        // The same reply follows both handled methods and unknown ones.
        result.notImplemented()
    }

}
