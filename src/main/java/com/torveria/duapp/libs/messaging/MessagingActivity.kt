/*
 * Handles taps on push notifications. On create, or on a new intent, it parses the launching
 * intent with the first registered IntentParser that accepts it. It reads routerUrl and od from
 * the message's notification-extras JSON for a click-tracking event, rewrites those extras into a
 * router URL, and passes the message to DuPushManager.pushCallback. It then always tries to finish
 * itself. Failures go to reportError with a type code: 1 for no callback, 2 for a failure while
 * handling, 3 for a failure while finishing, and 4 for extras that are not JSON.
 */
package com.torveria.duapp.libs.messaging

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.utils.TrackUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.dupush.DuPushManager
import com.torveria.duapp.libs.dupush.utils.PrefetchDataHelper
import app.log2.AppLogger
import org.json.JSONException
import org.json.JSONObject
import app.push.parse.ParserRegistry
import app.intent.IntentParser

class MessagingActivity : Activity(), ScreenAutoTracker {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity has no UI of its own; all work happens in handleStart2, which ends by
        // finishing the activity.
        handleStart2()
    }

    override fun onNewIntent(intent: Intent?) {
        // 用于上报该 Activity.onNewIntent() 事件
        PushAutoTrackHelper.onNewIntent(this, intent)
        super.onNewIntent(intent)
        // handleStart2 reads the activity's intent property, so the new intent must be stored
        // first or the old launch intent would be parsed again.
        setIntent(intent)
        handleStart2()
    }

    fun handleStart2() {
        try {
            AppLogger.tag("MessagingActivity").d("handleStart() called receiver=${DuPushManager.pushCallback}", null)
            val contentIntent = intent
            // 取第一个能识别该 Intent 的解析器
            val message = ParserRegistry.PARSERS.filterIsInstance<IntentParser>().firstOrNull { it.canHandle(contentIntent) }?.parse(intent)
            val jsonStr: String? = message?.notificationExtras
            // When no parser matches, message is null and JSONObject("") throws. That is reported
            // as type 4, and the tracking event is still sent with null routerUrl and od.
            val json: JSONObject? = try {
                JSONObject(jsonStr ?: "")
            } catch (e: Exception) {
                reportError(e, 4)
                null
            }
            // optString yields an empty string when the key is absent.
            val routerUrl = json?.optString("routerUrl")
            val od = json?.optString("od")
            TrackUtils.track("common_push_content_click") {
                it.put("current_page", "2216")
                it.put("push_content_url", routerUrl)
                it.put("push_task_id", od)
            }
            message?.apply {
                val extras = notificationExtras
                // Empty or null extras become "". Non-empty extras that are not valid JSON make
                // JSONObject throw here, which the outer catch reports as type 2.
                notificationExtras = if (!extras.isNullOrEmpty()) {
                    PrefetchDataHelper.buildRouterUrl(this@MessagingActivity, JSONObject(extras))
                } else {
                    ""
                }
            }
            // When pushCallback is null the safe call yields null and the Elvis branch reports
            // type 1. A null message is still passed on when a callback exists.
            DuPushManager.pushCallback?.onNotifyMessageOpened(this, message) ?: reportError(
                NullPointerException("pushReceiver null"),
                1
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            AppLogger.tag("MessagingActivity").d(e.stackTraceToString(), null)
            reportError(e, 2)
        }
        // This runs in its own try, so the activity is still finished after a handling failure,
        // and a failure here is reported separately as type 3.
        try {
            ActivityAop.onPreFinish(this, "com.torveria.duapp.libs.messaging.MessagingActivity", "handleStart")
            finish()
        } catch (e: Throwable) {
            e.printStackTrace()
            AppLogger.tag("MessagingActivity").d(e.stackTraceToString(), null)
            reportError(e, 3)
        }
    }

    /**
     * Packs hashCode, intent and extras into one page_properties string, for example "activity
     * hashcode:42 activity intent:Intent {...}activity extra:Bundle[...]"; there is no space
     * before "activity extra:".
     */
    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        val properties = JSONObject()
        val pageProperties = StringBuilder()
        pageProperties.append("activity hashcode:").append(
            this.hashCode()
        ).append(" ")
        val intent: Intent? = getIntent()
        if (null != intent) {
            pageProperties.append("activity intent:").append(intent.toString())
            if (intent.extras != null) {
                pageProperties.append("activity extra:").append(
                    intent.extras.toString()
                )
            }
        }
        properties.put("page_properties", pageProperties.toString())
        return properties
    }

    override fun getScreenUrl(): String {
        return ""
    }

    companion object {
        /**
         * 错误上报
         */
        @JvmStatic
        fun reportError(e: Throwable, type: Int) {
            BM.community().d("push_messaging_error", e, mapOf("type" to type.toString()), false)
        }
    }
}
