/*
 * Serves the "dialog" channel and registers the app-wide DialogBridge. A native "showDialog" call
 * is turned into a confirm dialog on the current AppCompatActivity. Its list of ActionModel
 * buttons comes from the "actions" JSON array, and the pending result is handed to the posted task
 * so the dialog can answer later. DialogHost, installed once by the companion, posts both primary
 * and secondary Hawk dialogs onto a shared main-looper Handler.
 */
package com.torveria.duapp.libs.du_hawk.channels

import action.ActionModel
import action.AppLogBridge
import action.DialogBridge
import action.DialogBridgeHolder
import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import animation3.MainThreadPoster
import app.channel.AbstractReporter
import app.channel.BinaryMessenger
import app.channel.MethodCall
import app.channel.MethodChannel
import app.channel.MethodResultImpl
import com.torveria.duapp.hawk.runtime.HawkContext
import com.torveria.duapp.libs.annotation.HawkChannel
import org.json.JSONArray

@HawkChannel(name = "dialog")
class DialogChannel(val hawk: BinaryMessenger, runtime: HawkContext) :
    AbstractReporter(runtime) {

    init {
        MethodChannel(hawk, "dialog").setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodResultImpl) {
        AppLogBridge.logDebug("ModuleManager", "alert 接收来自C++的消息")
        when (call.method) {
            "showDialog" -> {
                // Missing title or message become empty strings; only "actions" is required.
                val title = call.getArgument<String>("title") ?: ""
                val message = call.getArgument<String>("message") ?: ""
                val arrays = call.getArgument<JSONArray>("actions")
                // Without an actions array, no dialog is shown and the call is answered
                // notImplemented.
                if (arrays == null) {
                    result.notImplemented()
                    return
                }
                val activity = runtime?.currentActivity
                // Only an AppCompatActivity can host the dialog; any other or missing activity
                // falls through to notImplemented.
                if (activity is AppCompatActivity) {
                    //get json model
                    val length = arrays.length()
                    val beans = ArrayList<ActionModel>()
                    // Each array entry becomes one ActionModel from its "type" and "title", in
                    // array order, so button order follows the native list.
                    for (i in 0 until length) {
                        val reqBean = arrays.optJSONObject(i)
                        val type = reqBean.optInt("type")
                        val title = reqBean.optString("title")
                        beans.add(ActionModel(type, title))
                    }
                    // The result is not answered here; ShowConfirmDialogTask receives it and runs
                    // on the main thread, which is why the method returns straight away.
                    MainThreadPoster.post(
                        ShowConfirmDialogTask(activity, title, message, beans, result)
                    )
                    return
                }

                result.notImplemented()
            }
            else -> {
                result.notImplemented()
            }
        }
    }

    companion object {
        /**
         * A Handler bound to the main looper, created once at class initialization and shared by
         * every DialogHost post.
         */
        val mainHandler = Handler(Looper.getMainLooper())

        init {
            // This installs the host once when the class is initialized, before any DialogChannel
            // is constructed.
            DialogBridgeHolder.instance = DialogHost()
        }
    }

    class DialogHost: DialogBridge {
        override fun showPrimaryDialog(
            activity: Activity,
            bundleId: String,
            moduleName: String,
            url: String,
            params: String,
            onShown: Function0<*>?,
            onDismiss: Function1<*, *>?
        ) {
            // Posting keeps the dialog on the main thread regardless of the caller's thread; the
            // callbacks are passed through unchanged.
            mainHandler.post(ShowHawkDialogTask(activity, bundleId, moduleName, url, params, onShown, onDismiss))
        }

        override fun showSecondaryDialog(
            activity: Activity,
            bundleId: String,
            moduleName: String,
            url: String,
            params: String,
            onShown: Function0<*>?,
            onDismiss: Function1<*, *>?
        ) {
            mainHandler.post(ShowHawkDialogAltTask(activity, bundleId, moduleName, url, params, onShown, onDismiss))
        }
    }
}
