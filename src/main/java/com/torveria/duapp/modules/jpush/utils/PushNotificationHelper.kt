/*
 * Creates notification channels and, on Android 13 and above, asks for notification permission
 * until one attempt has been recorded, sending growth events along the way. postInitChannel reads
 * a flag persisted in MMKV. If it is still true, it waits 350 ms off the main thread, then runs
 * initNotificationChannel on the current top activity on the main thread. Both normal exits of
 * initNotificationChannel clear the in-memory flag and the stored key, so later postInitChannel
 * calls return at once. Caught failures are sent to reportException as stack trace strings.
 */
package com.torveria.duapp.modules.jpush.utils

import app.dialog.util.ActivityStack
import android.os.Build
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.torveria.duapp.common.manager.NotifyManager
import com.torveria.duapp.common.utils.AppVersionInfo
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.jpush.service.MessagingFacade
import concurrent.CoroutineContextFactory
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log2.AppLogger
import app.push.NotificationChannels
import app.router.ServiceLocator

object PushNotificationHelper {
    private const val FIRST_NOTIFY_KEY = "PushNotificationHelper_FIRST_NOTIFY_KEY"
    var firstNotify = true
    /**
     * Catches any throwable escaping the coroutine launched by postInitChannel and reports its
     * stack trace.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, th ->
        reportException(Log.getStackTraceString(th))
    }

    /**
     * Android 13 及以上直接拉起系统通知权限请求
     * SDK版本小于等于32，只初始化不执行弹窗
     */
    fun initNotificationChannel(activity: ComponentActivity) {
        AppLogger.info("PushNotificationHelper initNotificationChannel")
        trackEvent("notify_init_notification")
        // A channel setup failure is only reported, so the permission check below still runs.
        runCatching {
            NotificationChannels.initChannels(activity)
        }.onFailure {
            reportException(Log.getStackTraceString(it))
        }
        // The permission request path is taken only on API 33+ when notifications are off; every
        // other case falls through to the delayed upload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!NotifyManager.isNotifyEnabled(activity, true)) {
                // 未开启消息推送
                //生成一个埋点id
                val growthTraceId: String = UUID.randomUUID().toString()
                BM.growth().report("growth_delay_channel_event", linkedMapOf(
                    "event_node" to "notify_first_request",
                    "event_trace_id" to growthTraceId,
                    "String2" to "-1",
                    "String4" to AppVersionInfo.updateVersionState(ServiceLocator.Holder.instance.context).toString()
                ))
                // The lambda uploads channel info and rechecks whether notifications are enabled.
                NotifyManager.requestNotify(activity, growthTraceId, {
                    MessagingFacade.uploadNotificationChannels(
                        ServiceLocator.Holder.instance.context
                    )
                    NotifyManager.isNotifyEnabled(ServiceLocator.Holder.instance.context, false)
                }, false)
                firstNotify = false
                MmkvUtils.getMMKV(null).apply { putBoolean(FIRST_NOTIFY_KEY, false) }
                // Returning here skips the delayed upload below, because the request lambda does
                // its own upload.
                return
            }
        }

        NotifyManager.isNotifyEnabled(ServiceLocator.Holder.instance.context, false)
        // The upload runs in the activity's lifecycle scope and starts 500 ms after the activity
        // is at least created.
        activity.lifecycleScope.launchWhenCreated {
            delay(500)
            MessagingFacade.uploadNotificationChannels(ServiceLocator.Holder.instance.context)
        }
        firstNotify = false
        MmkvUtils.getMMKV(null).apply { putBoolean(FIRST_NOTIFY_KEY, false) }
    }

    fun reportException(msg: String) {
        BM.growth().report("growthSceneRestoreException", hashMapOf(
            "String1" to msg,
            "event_node" to "push_notify",
            "type" to "notify"
        ))
    }

    fun postInitChannel() {
        // This local shadows the property, which serves only as the default when the key has never
        // been stored.
        val firstNotify =
            MmkvUtils.getMMKV(null).getBoolean(FIRST_NOTIFY_KEY, firstNotify)
        if (!firstNotify) return

        CoroutineScope(Dispatchers.Default + CoroutineContextFactory.create() + exceptionHandler).launch {
            AppLogger.info("PushNotificationHelper postInitChannel")
            trackEvent("notify_check_post")
            delay(350)
            withContext(Dispatchers.Main) {
                runCatching {
                    // If the top activity is not a ComponentActivity, nothing runs and the stored
                    // flag stays true, so a later call tries again.
                    val activity = ActivityStack.INSTANCE.currentActivity()
                    if (activity is ComponentActivity) {
                        PushNotificationHelper.initNotificationChannel(activity)
                    }
                }.onFailure {
                    reportException(Log.getStackTraceString(it))
                }
            }
        }
    }

    /**
     * Each call sends the given node together with the app version state under one fixed event
     * name.
     */
    fun trackEvent(eventNode: String) {
        val eventName = "growth_delay_channel_event"
        val event = hashMapOf(
            "event_node" to eventNode,
            "String4" to AppVersionInfo.updateVersionState(ServiceLocator.Holder.instance.context).toString()
        )

        BM.growth().report(eventName, event)
    }
}
