/*
 * Collects app startup timings as named millisecond deltas in a metrics map, and string flags in a
 * tags map. Each milestone setter stores the gap from an earlier milestone before saving its own
 * time. Callers should therefore follow launch order: launch finish, splash, home onCreate,
 * onStart, onResume, then the first-frame layout, draw and finish. If an earlier milestone is
 * still zero, the stored value is the raw timestamp rather than a gap. assembleFirstInstallInfo
 * copies landing and launch-task details from the startup plugin into a MetricEvent's extras.
 */
package com.torveria.duapp.libs.duapm2.impl.appstartup

import android.text.TextUtils
import androidx.annotation.Keep
import app.apm.ApmErrors
import app.apm2.ApmClient
import apm2.StartupPlugin
import apm2.StartupTracker
import com.torveria.duapp.libs.duapm2.MetricEvent
import com.torveria.duapp.libs.duapm2.metrics.SpanTrace
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

@Keep
class StartupMetric {

    /**
     * Concurrent maps let setters on different threads write without extra locking.
     */
    var tags = ConcurrentHashMap<String, String>()

    val metrics = ConcurrentHashMap<String, Long>()

    fun addMetric(name: String, costTimeMs: Long) {
        // A repeated name overwrites the earlier value.
        metrics[name] = costTimeMs
    }

    fun assembleFirstInstallInfo(metricEvent: MetricEvent, uploadInvokeLaunchEnable: Boolean, uploadLaunchTaskEnable: Boolean) {
        // the startup plugin is registered under the "appStartup" key
        val tracker = ApmClient.getInstance().engine.extras["appStartup"] as StartupPlugin?
        val tracker2 = tracker?.let { tracker as StartupTracker } ?: return
        // These three calls run whether or not either upload flag is set.
        tracker2.flush()
        tracker2.load()
        tracker2.prepare()
        if (uploadInvokeLaunchEnable) {
            // A Throwable from any collect call is reported and swallowed. Extras after the
            // failing call are skipped, but the method still returns normally.
            try {
                tracker2.collectInvoke()
                tracker2.collectLandingUri()
                tracker2.collectLandingName()
                tracker2.collectHomeTab()
                // Launch task info needs both flags on and non-empty text.
                if (uploadLaunchTaskEnable && !TextUtils.isEmpty(tracker2.launchTaskInfo)) {
                    metricEvent.setExtra("launch_task_info", tracker2.launchTaskInfo)
                }
                val landingPageUri = tracker2.collectLandingName()
                // TextUtils.isEmpty treats null and the empty string alike, so neither adds an
                // extra.
                if (!TextUtils.isEmpty(landingPageUri)) {
                    tracker2.collectLandingName()
                    metricEvent.setExtra("launch_landing_page_name", landingPageUri)
                }
                val landingUri = tracker2.collectLandingUri()
                if (!TextUtils.isEmpty(landingUri)) {
                    tracker2.collectLandingUri()
                    metricEvent.setExtra("launch_landing_page_uri", landingUri)
                }
                val tabName = tracker2.collectHomeTab()
                if (!TextUtils.isEmpty(tabName)) {
                    tracker2.collectHomeTab()
                    metricEvent.setExtra("launch_home_landing_tab", tabName)
                }
            } catch (tr: Throwable) {
                ApmErrors.reportUnexpectedException(tr)
            }
        }
    }

    var spanTrace = SpanTrace("app-start-up")
    /**
     * 应用启动时间
     */
    @Volatile
    var appLaunchStartTime: Long = System.currentTimeMillis()

    /**
     * 应用启动耗时
     */
    var appLaunchCostTime: Long = 0
        get() = appLaunchFinishTime - appLaunchStartTime
        private set

    /**
     * 应用启动完成时间
     */
    @Volatile
    var appLaunchFinishTime: Long = 0
        private set

    /**
     * 闪屏页创建完成时间
     */
    var appSplashFinishTime: Long = 0
        private set

    /**
     * 首页创建完成时间
     */
    var appHomeOnCreateFinishTime: Long = 0
        private set

    /**
     * 首页onStart完成时间
     */
    var appHomeOnStartFinishTime: Long = 0
        private set

    /**
     * 首页onResume完成时间
     */
    var appHomeOnResumeFinishTime: Long = 0
        private set

    /**
     * 首页绘制第一次布局时间(即首页开始测量时间)
     */
    var appHomeFirstFrameLayoutTime: Long = 0
        private set

    /**
     * 首页绘制第一次布局完成时间(即首页开始绘制时间)
     */
    var appHomeFirstFrameDrawTime: Long = 0
        private set

    /**
     * 首页绘制完成时间(首页真正完成展示时间)
     */
    var appHomeFirstFrameFinishTime: Long = 0
        private set

    /**
     * 开屏UI展示时间
     */
    var advertStartShowTime: Long = 0

    /**
     * 设置开屏UI展示时间
     * @param time
     */
    fun setAppAdvertShowTime(time: Long) {
        advertStartShowTime = time
        // Measured from launch start, independent of the other milestones.
        metrics["advert_ui_show_et"] = time - appLaunchStartTime
    }

    fun setAppHomeFirstFrameDrawTime(time: Long) {
        // Layout-to-draw gap; if layout was never set, this is the raw time.
        metrics["home_first_frame_layout_et"] = time - appHomeFirstFrameLayoutTime
        appHomeFirstFrameDrawTime = time
    }

    fun setAppHomeFirstFrameFinishTime(time: Long) {
        metrics["home_first_frame_et"] = time - appHomeOnResumeFinishTime
        // Skipped until a draw time is set, while home_first_frame_et is always measured from
        // onResume.
        if (appHomeFirstFrameDrawTime > 0) {
            metrics["home_first_frame_draw_et"] = time - appHomeFirstFrameDrawTime
        }
        appHomeFirstFrameFinishTime = time
    }

    fun setAppHomeFirstFrameLayoutTime(time: Long) {
        // Measured from onResume, not from any earlier frame step.
        metrics["home_first_frame_measure_et"] = time - appHomeOnResumeFinishTime
        appHomeFirstFrameLayoutTime = time
    }

    fun setAppHomeOnCreateFinishTime(time: Long) {
        metrics["home_create_et"] = time - appSplashFinishTime
        appHomeOnCreateFinishTime = time
    }

    fun setAppHomeOnResumeFinishTime(time: Long) {
        metrics["home_resume_et"] = time - appHomeOnStartFinishTime
        appHomeOnResumeFinishTime = time
    }

    fun setAppHomeOnStartFinishTime(time: Long) {
        metrics["home_start_et"] = time - appHomeOnCreateFinishTime
        appHomeOnStartFinishTime = time
    }

    fun setAppLaunchFinishTime(time: Long) {
        // With start 1000 and time 1800, app_launch_et is 800.
        metrics["app_launch_et"] = time - appLaunchStartTime
        appLaunchFinishTime = time
    }

    fun setAppSplashFinishTime(time: Long) {
        // Relies on setAppLaunchFinishTime having run first; otherwise the stored value equals the
        // raw time.
        metrics["splash_create_et"] = time - appLaunchFinishTime
        appSplashFinishTime = time
    }

    fun isFirstLaunchInCurAppVersion(isFirstLaunchInCurAppVersion: Boolean) {
        //判断当前版本是不是第一次启动
        tags["is_first_launch_in_cur_app_version"] = if (isFirstLaunchInCurAppVersion) "1" else "0"
    }

    fun isFirstLaunchInTheDevice(isFirstLaunchInTheDevice: Boolean) {
        //当前设备是不是第一次启动
        tags["is_first_launch_in_the_device"] = if (isFirstLaunchInTheDevice) "1" else "0"
    }

    fun setFirstLaunchActivityName(name: String) {
        //当前启动的activity名称
        tags["first_launch_page"] = name
    }

    fun setSplashAdvertShow(isShow: Boolean) {
        tags["advert_show"] = if (isShow) "1" else "0"
    }

    var methodInfo = ArrayList<AppStartUpMethodInfo>()

    companion object
}
