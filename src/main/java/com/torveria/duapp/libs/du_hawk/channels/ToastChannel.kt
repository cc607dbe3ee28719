/*
 * Serves the "toast" channel. A native "showText" call shows its message as a toast when a current
 * activity exists. putBuildInfo sends the base class's reporter data back to the native side over
 * the same bridge.
 */
package com.torveria.duapp.libs.du_hawk.channels

import action.AppLogBridge
import app.channel.AbstractReporter
import app.channel.BinaryMessenger
import app.channel.MethodCall
import app.channel.MethodChannel
import app.channel.MethodResultImpl
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.hawk.runtime.HawkContext
import com.torveria.duapp.libs.annotation.HawkChannel

@HawkChannel(name = "toast")
class ToastChannel(val hawk: BinaryMessenger, runtime: HawkContext) :
    AbstractReporter(runtime) {

    // Native call Android
    val bridge = MethodChannel(hawk, "toast", true)

    init {
        bridge.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodResultImpl) {
        AppLogBridge.logDebug("ModuleManager", "toast 接收来自C++的消息")
        when (call.method) {
            "showText" -> {
                val message = call.getArgument<String>("message") ?: ""
                val currentActivity = runtime?.currentActivity
                // The activity is only checked, not passed on; without one, no toast is shown.
                if (currentActivity != null) {
                    ToastUtils.showToast(message)
                }
                // Only "showText" is answered, and always with notImplemented, whether or not a
                // toast appeared.
                result.notImplemented()
            }
        }
    }

    /**
     * The base implementation fills the map before it is sent under methodName.
     */
    override fun putBuildInfo(methodName: String, map: MutableMap<String, Any>) {
        super.putBuildInfo(methodName, map)
        bridge.invokeMethod(map, methodName)
    }
}
