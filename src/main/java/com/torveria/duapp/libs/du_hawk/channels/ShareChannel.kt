/*
 * Receives share requests from the native side on the "share" method channel and posts them to the
 * main thread as a ShareTask2. Each task is given the title, description, link, logo, requested
 * channel numbers, the current AppCompatActivity and the result object. The channel numbers are
 * read from a JSON array, and toShareChannelType maps such numbers to another numbering.
 */
package com.torveria.duapp.libs.du_hawk.channels

import action.AppLogBridge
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

@HawkChannel(name = "share")
class ShareChannel(
    val messenger: BinaryMessenger,
    runtime: HawkContext
) : AbstractReporter(runtime) {
    val channelName: String
        get() = "share"

    init {
        val shareChannel = MethodChannel(messenger, channelName)
        shareChannel.setMethodCallHandler(this)
    }

    /**
     * Channels 1 to 4 keep their number, 7 becomes 6 and 10 becomes 5; any other value, such as 5
     * or 8, becomes 0.
     */
    fun toShareChannelType(channel: Int): Int {
        return when (channel) {
            1 -> {
                1
            }

            2 -> {
                2
            }

            3 -> {
                3
            }

            4 -> {
                4
            }

            7 -> {
                6
            }

            10 -> {
                5
            }

            else -> {
                0
            }
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodResultImpl) {
        AppLogBridge.logDebug("ModuleManager", "share 接收来自C++的消息")
        // If the runtime has no current activity, or it is not an AppCompatActivity, every call
        // gets notImplemented before the method name is checked.
        val activity = (runtime?.currentActivity as? AppCompatActivity) ?: let {
            result.notImplemented()
            return
        }
        if (call.method == "shareDialog") {
            val title = call.getArgument<String>("title") ?: ""
            val desc = call.getArgument<String>("desc") ?: ""
            val link = call.getArgument<String>("link") ?: ""
            val logo = call.getArgument<String>("logo") ?: ""
            val channelsArray = call.getArgument<JSONArray>("channels") ?: let {
                result.notImplemented()
                return
            }
            val channels = ArrayList<Int>()
            val len = channelsArray.length()
            for (i in 0 until len) {
                // getInt throws JSONException for an element that cannot be read as a number.
                channels.add(channelsArray.getInt(i))
            }
            // The dialog work is deferred to the main thread, and the result object is handed to
            // the task; this method never answers it for shareDialog.
            MainThreadPoster.post(
                ShareTask2(
                    this,
                    title,
                    desc,
                    link,
                    logo,
                    channels,
                    activity,
                    result
                )
            )
        }
    }

}
