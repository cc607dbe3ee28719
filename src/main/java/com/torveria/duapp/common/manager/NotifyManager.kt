/*
 * Drives the notification permission flow: an entry point picks a Huawei helper, the API 33
 * runtime request or the app's notification settings page, and reports each step as an event.
 * Refusals move a persisted state through the State ordinals, stored as an int, so later requests
 * can skip the system dialog and send the user to settings instead. The in-memory requesting flag
 * is shared with isNotifyEnabled, which can report true while a request is in flight. Callers of
 * requestNotify must be on API 33 or above.
 */
package com.torveria.duapp.common.manager

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.common.utils.AppVersionInfo
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.common.utils.RxPermissionsHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.bpm.BM
import app.debug.EnvFlags
import app.log2.AppLogger
import app.router.ServiceLocator
import java.util.UUID

/**
 * 请求通知权限、管理权限状态
 */
object NotifyManager {

    /** Posted when the push platform's own notification guide dialog returns (VVPushReceiver). */
    class NotifyDialogResultEvent

    /**
     * Ordinals, not names, are persisted under NotifyManager_currentNotifyState, so reordering or
     * inserting constants changes the meaning of values already stored.
     */
    enum class State {
        // 未请求
        NOTIFY_DEFAULT,

        // 第1次拒绝 可重复请求
        NOTIFY_FIRST_REFUSED,

        // 第2次拒绝
        NOTIFY_COMPLETE_REFUSED,

        // 不再请求，跳转通知设置
        NOTIFY_NOT_REQUEST;
    }


    // 标识是否正在处理通知请求
    var requesting: Boolean = false

    /**
     * In-memory mirror of the persisted NotifyManager_stateRepeat count; reads of that key fall
     * back to this value when nothing is stored.
     */
    var repeatCount = 0

    // 当前状态
    var currentState = State.NOTIFY_DEFAULT.ordinal

    // 之前的状态
    var lastState = -1

    // 当前的状态
    fun getNotifyState() = MmkvUtils.getMMKV(null).getInt("NotifyManager_currentNotifyState", currentState)

    /**
     * Keeps the in-memory value and the stored value equal; getNotifyState reads only the stored
     * one and uses currentState just as the fallback.
     */
    fun setNotifyState(state: Int) {
        currentState = state
        MmkvUtils.getMMKV(null).putInt("NotifyManager_currentNotifyState", currentState)
    }

    @JvmStatic
    fun openAppSettings(context: Context) {
        // Opens this package's application details page; any failure, such as no activity to
        // handle the intent, is only printed.
        try {
            val uri = Uri.parse("package:${context.packageName}")
            context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    // 跳转至APP通知设置, 无法跳转则跳转至设置
    fun openNotificationSettings(context: Context) {
        try {
            val intent = Intent()
            // API 26 and above read the package from the android.provider.extra.APP_PACKAGE extra;
            // below that, the same action is sent with app_package and app_uid extras instead.
            if (Build.VERSION.SDK_INT >= 26) {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            } else {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
            }
            if (intent.resolveActivity(context.packageManager) == null) {
                // 无法处理则跳转至APP详情设置
                openAppSettings(context)
            } else {
                context.startActivity(intent)
            }
        } catch (throwable: Throwable) {
            // Any exception while building or starting the intent also falls back to the
            // application details page.
            throwable.printStackTrace()
            openAppSettings(context)
        }
    }

    // 是否拥有通知权限
    fun isNotifyEnabled(context: Context, withoutSys33: Boolean): Boolean {
        try {
            // When withoutSys33 is true on API 33 or above, a request in progress counts as
            // enabled, so callers do not react to the missing permission while the system dialog
            // is showing.
            if (withoutSys33 && Build.VERSION.SDK_INT >= 33 && requesting) {
                // 系统33及以上且正在请求权限时, 直接返回 true
                return true
            }
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        } catch (throwable: Throwable) {
            // Failures are reported with the stack trace under event_node notify_enabled, then
            // fall through to return false.
            BM.growth().logMap(
                "growthSceneRestoreException",
                hashMapOf<String, String>().also {
                    it["String1"] = Log.getStackTraceString(throwable)
                    it["event_node"] = "notify_enabled"
                    it["type"] = "notify"
                }
            )
        }
        // 保守处理，无权限
        return false
    }

    // 请求通知权限
    fun requestNotifyOnFirstOpen(context: Context) {
        // A context that is not a ComponentActivity yields null and skips both permission
        // branches, ending in the settings page.
        val activity = context as? ComponentActivity
        val traceId = UUID.randomUUID().toString()
        // Logged before any branch; String2 is fixed at -1 here, while trackNotifyEvent puts the
        // stored state there.
        BM.growth().logMap("growth_delay_channel_event", mapOf(
            "event_node" to "notify_first_open",
            "event_trace_id" to traceId,
            "String2" to (-1).toString(),
            "String4" to AppVersionInfo.updateVersionState(ServiceLocator.Holder.instance.application).toString(),
        ))
        // The Huawei path needs an activity, the remote switch growth_hw_notify_config (off when
        // absent) and a brand matching huawei in any case.
        if (activity != null && RemoteConfigHelper.getBoolean(
                "growth_module",
                "growth_hw_notify_config",
                false
            ) && "huawei".equals(Build.BRAND, ignoreCase = true)
        ) {
            // 华为机型
            DuThreadPool.execute(HuaweiSupport(activity, { success ->
                if (success) {
                    trackNotifyEvent("notify_hw_request_success")
                } else {
                    // A failed result sends the user to notification settings before the error
                    // event is tracked.
                    openNotificationSettings(activity)
                    trackNotifyEvent("notify_hw_request_error")
                }
            }))
            // Tracked right after the work is queued, so this event can precede either result
            // event.
            trackNotifyEvent("notify_hw_open_request")
        } else if (Build.VERSION.SDK_INT >= 33 && activity != null) {
            // 系统33以上
            if (ContextCompat.checkSelfPermission(
                    activity,
                    POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_DENIED
            ) {
                // 当前无授权状态, 先申请权限
                requestNotify(activity, traceId)
            } else {
                // 当前有授权状态
                if (EnvFlags.isDebug) {
                    ToastUtils.showToast("已有通知权限，检查下是否有做前置判断，如需要必须跳转通知页面可忽略此toast")
                }
                // Even with the permission already granted, this entry point opens the
                // notification settings page.
                openNotificationSettings(context)
                trackNotifyEvent("notify_open_granted_tiramisu", traceId)
            }
        } else {
            // 系统32以下，拉起通知设置
            openNotificationSettings(context)
            trackNotifyEvent("notify_open_granted_normal", traceId)
        }
    }

    // 请求通知权限并进行逻辑判断
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun requestNotify(
        activity: ComponentActivity,
        traceId: String,
        callback: ((Boolean) -> Unit)? = null, enableOpenSetting: Boolean = true
    ) {
        // Every request logs this start event with the caller's trace id, even when it then
        // returns early.
        trackNotifyEvent("notify_request_start", traceId)
        // 已标记为不再请求，拉起通知设置引导开启
        if (getNotifyState() == State.NOTIFY_NOT_REQUEST.ordinal && enableOpenSetting) {
            AppLogger.info("NotifyManager requestNotify NOTIFY_NOT_REQUEST")
            trackNotifyEvent("notify_request_not", traceId)
            openNotificationSettings(activity)
            return
        }
        // The rationale flag is true after a denial that did not block further prompts, which
        // marks FIRST_REFUSED before the new request is made.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                POST_NOTIFICATIONS
            )
        ) {
            // 已被拒绝过一次
            setNotifyState(State.NOTIFY_FIRST_REFUSED.ordinal)
            trackNotifyEvent("notify_request_first_refused", traceId)
            AppLogger.info("NotifyManager shouldShowRequestPermissionRationale ${getNotifyState()}")
        }
        // Set before the request so isNotifyEnabled reports true during the system dialog. It is
        // cleared when the request completes, is denied or fails to start.
        requesting = true
        try {
            RxPermissionsHelper(activity).also { rp ->
                rp.addPermission(null, POST_NOTIFICATIONS)
                // The completion runnable clears requesting, tracks success and passes true to the
                // callback.
                rp.onComplete = Runnable {
                    requesting = false // 标记请求结束
                    trackNotifyEvent("notify_request_success", traceId)
                    safeCallback(callback, true)
                }
                // The result handler is treated as a refusal: it stores the state read now as the
                // last state, then advances it.
                rp.onPermissionResult = { _, _, _ ->
                    requesting = false // 标记请求结束
                    lastState = getNotifyState()
                    MmkvUtils.getMMKV(null).putInt("NotifyManager_lastNotifyState", lastState)
                    trackNotifyEvent("notify_request_refused", traceId)
                    when (getNotifyState()) {
                        // Transitions per refusal: FIRST_REFUSED becomes COMPLETE_REFUSED,
                        // COMPLETE_REFUSED opens settings when allowed and becomes NOT_REQUEST,
                        // and other states go to the repeat check below.
                        State.NOTIFY_FIRST_REFUSED.ordinal -> {
                            setNotifyState(State.NOTIFY_COMPLETE_REFUSED.ordinal)
                        }

                        State.NOTIFY_COMPLETE_REFUSED.ordinal -> {
                            // 再次拒绝，拉起通知设置引导开启
                            if (enableOpenSetting) {
                                openNotificationSettings(activity)
                                trackNotifyEvent("notify_request_refused_go_setting", traceId)
                            }
                            setNotifyState(State.NOTIFY_NOT_REQUEST.ordinal)
                        }

                        else -> if (enableOpenSetting) {
                            // 状态未变化时累计重复次数
                            if (MmkvUtils.getMMKV(null).getInt("NotifyManager_lastNotifyState", lastState) == getNotifyState()) {
                                repeatCount = MmkvUtils.getMMKV(null).getInt("NotifyManager_stateRepeat", repeatCount) + 1
                                MmkvUtils.getMMKV(null).putInt("NotifyManager_stateRepeat", repeatCount)
                                AppLogger.info("NotifyManager RxPermissions stateRepeat: ${MmkvUtils.getMMKV(null).getInt("NotifyManager_stateRepeat", repeatCount)}")
                            }
                            // The threshold is 1, so one counted refusal in this branch marks
                            // NOT_REQUEST; in the example above the state moves from 0 straight to
                            // 3.
                            if (MmkvUtils.getMMKV(null).getInt("NotifyManager_stateRepeat", repeatCount) >= 1) {
                                // 重复拒绝，标记为不再请求
                                AppLogger.info("NotifyManager RxPermissions stateRepeat isGoSetting")
                                setNotifyState(State.NOTIFY_NOT_REQUEST.ordinal)
                                trackNotifyEvent("notify_request_refused_repeat", traceId)
                            }
                        }
                    }
                    safeCallback(callback, false)
                }
                rp.requestAll()
            }
        } catch (throwable: Throwable) {
            // Clearing the flag here keeps isNotifyEnabled from reporting true after a request
            // that never started.
            requesting = false
            val stackTrace = Log.getStackTraceString(throwable)
            AppLogger.info("NotifyManager requestNotify throwable: $stackTrace")
            BM.growth().logMap(
                "growthSceneRestoreException",
                hashMapOf<String, String>().also {
                    it["String1"] = stackTrace
                    it["event_node"] = "request_notify"
                    it["type"] = "notify"
                }
            )
        }
    }

    // 安全的回调方法
    fun safeCallback(callback: ((Boolean) -> Unit)?, result: Boolean) {
        // A null callback is skipped; an exception thrown by the callback is logged and reported
        // instead of being rethrown.
        if (callback != null) {
            try {
                callback(result)
            } catch (throwable: Throwable) {
                // 回调异常上报
                val stackTrace = Log.getStackTraceString(throwable)
                AppLogger.info("NotifyManager safeCallback throwable: $stackTrace")
                BM.growth().logMap(
                    "growthSceneRestoreException",
                    hashMapOf<String, String>().also {
                        it["String1"] = stackTrace
                        it["event_node"] = "safe_callback"
                        it["type"] = "notify"
                    }
                )
            }
        }
    }

    /**
     * Each event carries the stored state ordinal as String2, read at call time, so events tracked
     * after setNotifyState show the new state.
     */
    fun trackNotifyEvent(event_node: String, event_trace_id: String = "") {
        BM.growth().logMap("growth_delay_channel_event", mapOf(
            "event_node" to event_node,
            "event_trace_id" to event_trace_id,
            "String2" to getNotifyState().toString(),
            "String4" to AppVersionInfo.updateVersionState(ServiceLocator.Holder.instance.application).toString(),
        ))
    }
}
