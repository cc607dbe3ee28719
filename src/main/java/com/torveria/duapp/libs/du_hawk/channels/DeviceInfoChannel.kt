/*
 * Serves the "device_info" channel and supplies the app-wide ActivityHelper. A native
 * "getStatusBarHeight" call is answered with the status bar height in dp. The companion creates
 * one DeviceInfoHost and installs it in ActivityHelperHolder when the class is initialized, so
 * every channel instance shares it. The host posts status-bar and fullscreen changes as tasks to
 * the main thread, and answers device-shape and orientation queries directly.
 */
package com.torveria.duapp.libs.du_hawk.channels

import action.ActivityHelper
import action.ActivityHelperHolder
import action.AppLogBridge
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import animation3.MainThreadPoster
import app.channel.AbstractReporter
import app.channel.BinaryMessenger
import app.channel.MethodCall
import app.channel.MethodChannel
import app.channel.MethodResultImpl
import app.display.ScreenUtils
import com.torveria.duapp.common.extension.findConfiguration
import com.torveria.duapp.common.utils.FoldDisplayUtils
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.hawk.runtime.HawkContext
import com.torveria.duapp.libs.annotation.HawkChannel

@HawkChannel(name = "device_info")
class DeviceInfoChannel(val hawk: BinaryMessenger, runtime: HawkContext) :
    AbstractReporter(runtime) {

    init {
        // The channel object is not kept; it stays reachable only through whatever the messenger
        // holds after handler registration.
        MethodChannel(hawk, "device_info").setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodResultImpl) {
        AppLogBridge.logDebug("ModuleManager", "HawkPageSetting 接收来自C++的消息")
        if (call.method == "getStatusBarHeight") {
            // The status bar height in dp comes from the shared host's getDisplayScale, with
            // runtime passed as the Context.
            result.success(deviceInfoHost.getDisplayScale(runtime))
        } else {
            result.notImplemented()
        }
    }

    companion object {
        /**
         * A single host serves all channel instances because it lives in the companion.
         */
        val deviceInfoHost = DeviceInfoHost()

        init {
            // This runs once, during class initialization, so the holder is set by the time the
            // first DeviceInfoChannel is constructed.
            ActivityHelperHolder.helper = deviceInfoHost
        }
    }

    class DeviceInfoHost: ActivityHelper {
        override fun setStatusBarColor(activity: AppCompatActivity?, color: Int) {
            if (activity == null) return
            // Window changes are posted to the main thread, so callers on other threads can use
            // this; a null activity is ignored.
            MainThreadPoster.post(
                StatusBarColorTask(activity, color)
            )
        }

        override fun isFullScreen(activity: Activity?): Boolean {
            // The result comes from FoldDisplayUtils.isFoldableScreen for the given activity.
            return FoldDisplayUtils.isFoldableScreen(activity)
        }

        override fun isEnabledFor(hawkContext: HawkContext?): Boolean {
            return FoldDisplayUtils.isTablet(hawkContext)
        }

        override fun setNavigationBarColor(activity: AppCompatActivity?, style: Int) {
            if (activity == null) return
            MainThreadPoster.post(
                StatusBarStyleTask(activity, style)
            )
        }

        override fun isAvailableFor(hawkContext: HawkContext?): Boolean {
            return FoldDisplayUtils.isFoldableDevice(hawkContext)
        }

        override fun getDisplayScale(context: Context): Float {
            val height = StatusBarUtil.getStatusBarHeight(context)
            // The height from StatusBarUtil is in pixels and is converted to dp here.
            return ScreenUtils.pxToDp(height.toFloat()).toFloat()
        }

        /**
         * Three-way result: true for portrait, false for landscape, and null when the activity,
         * its configuration or a definite orientation is missing.
         */
        override fun getStatusBarMode(activity: Activity?): Boolean? {
            if (activity == null) return null

            val configuration = activity.findConfiguration() ?: return null
            when (configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    return true
                }

                Configuration.ORIENTATION_LANDSCAPE -> {
                    return false
                }

                else -> {
                    return null
                }
            }
        }

        override fun setStatusBarLight(activity: AppCompatActivity?, immersive: Boolean) {
            activity?.let {
                MainThreadPoster.post(
                    FullscreenToggleTask(activity, immersive)
                )
            }
        }
    }
}
