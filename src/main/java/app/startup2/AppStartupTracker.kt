/*
 * Records cold-start timing into one shared StartupMetric and its span trace. When the object is
 * first used, it sets the start time, names the trace, and registers two things with
 * AppStateMonitor: a one-shot background listener and a StartupActivityAdapter. The adapter logs
 * every lifecycle callback into methodInfo. It also stamps launch, splash and home timestamps, and
 * it posts a task once the splash activity is created. The draw and global-layout listeners,
 * attached on post-resume, each record their first-frame time only once, because they check the
 * shared metric. The mutable @JvmField flags are read on every callback, so changes to them take
 * effect for later activities.
 */
package app.startup2

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import app.apm.ApmErrors
import app.apm2.ApmClient
import app.apm2.AppStartupEntry
import app.apm2.AttachCallback
import app.appstate.AppStateMonitor
import app.monitor.ActivityLifecycleAdapter
import com.torveria.duapp.libs.duapm2.impl.appstartup.AppStartUpMethodInfo
import com.torveria.duapp.libs.duapm2.impl.appstartup.StartupMetric
import com.torveria.duapp.libs.duapm2.metrics.SpanTrace
import com.torveria.duapp.libs.duapm2.support.ApplicationProcessState
import java.util.ArrayList
import java.util.Collections

object AppStartupTracker {

    /**
     * 监听冷启动起始时间和闪屏activity完成
     */
    @JvmField
    val startupMetric = StartupMetric()

    /**
     * 应用是否进入过后台
     */
    @JvmField
    var appBackgrounded = false
    /**
     * An empty value makes every activity count as the target in the filters below. A non-empty
     * value limits splash and home timestamps to the activity whose canonical name equals it.
     */
    @JvmField
    var splashActivityName: String = ""

    /**
     * 为true时在onActivityPostResumed里监听首帧的绘制和布局。
     */
    @JvmField
    var observeFirstDrawOnResume = false

    /**
     * 为true时，后续创建的Activity会触发appStartup模块。
     */
    @JvmField
    var startupTrackingEnabled = false

    /**
     * 启动耗时相关的回调
     */
    @JvmField
    val startupCallbacks = Collections.synchronizedList(ArrayList<StartupMetricListener>())
    /**
     * 冷启动整体trace相关的
     */
    @JvmField
    val startupTrace: SpanTrace = startupMetric.spanTrace

    /**
     * Runs once, the first time the object is accessed. The launch start is therefore the time of
     * that access, unless AppStateMonitor recorded an earlier start time.
     */
    init {
        //  冷启动开始

        /**
         * 通过状态监听记录应用是否进入后台
         */
        val stateListener = object : AppStateMonitor.StateListener {
            // Reacts only to the first state change. If that first change is to the foreground,
            // the listener still removes itself, so a later move to the background is never
            // recorded.
            override fun onProcessStateChanged(appProcessState: ApplicationProcessState) {
                if(appProcessState == ApplicationProcessState.BACKGROUND) {
                    appBackgrounded = true
                }
                // 只处理第一次回调
                AppStateMonitor.removeStateListener(this)
            }
        }

        // 取当前时间和AppStateMonitor记录的启动时间里较早的那个
        var now = System.currentTimeMillis()
        val startTime = AppStateMonitor.startTime
        // Example: with startTime 1000 and now 1500, the start time used is 1000.
        if (startTime < now) {
            now = startTime
        }

        // The metric and the trace share this origin, so first_frame_show_et and the other
        // durations are measured from the same instant.
        startupMetric.appLaunchStartTime = now
        startupTrace.name = "app_start"
        startupTrace.startTime = now
        // Uses the main looper's thread id, whichever thread triggers the object's initialization.
        startupTrace.setAttribute("tid", (Looper.getMainLooper().thread.id).toString())

        AppStateMonitor.addStateListener(stateListener)
        val lifecycleCallbacks = StartupActivityAdapter()
        AppStateMonitor.addLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * Records the startup times of the first activities; HomePageShowTask stops it and reads its
     * count of created activities.
     */
    class StartupActivityAdapter : ActivityLifecycleAdapter() {
        /**
         * Counts onCreate calls until stop() is called. reportFirstFrame copies the count into the
         * trace.
         */
        @JvmField
        var startedActivityCount = 0
        private var stopped = false

        /** Keeps later lifecycle events out of the recorded count. */
        fun stop() {
            stopped = true
        }
        private var firstFrameReported = false

        /**
         * 上报首帧耗时，只上报一次
         */
        fun reportFirstFrame() {
            // One-shot guard. The calls come from runnables posted in onActivityStarted, and each
            // later call returns here.
            if (firstFrameReported) {
                return
            }
            firstFrameReported = true
            val now = System.currentTimeMillis()
            // Elapsed time in milliseconds from the trace start. For example, a start of 1000 and
            // a current time of 1800 give 800.
            startupMetric.addMetric("first_frame_show_et", now - startupTrace.startTime)
            startupTrace.setAttribute("firstFrameTime", now)
            startupTrace.setAttribute("firstFrameStartedPageCount", startedActivityCount)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Logged for every created activity, even after stop().
            startupMetric.methodInfo.add(
                AppStartUpMethodInfo(
                    "onCreate", activity.componentName.className, System.currentTimeMillis()
                )
            )
            // Because of short-circuiting, the counter stops growing once stop() is called. Only
            // the first created activity (count 1) sets the launch finish time, if it is still 0,
            // and the first launch name. A second activity (count 2) falls through to the tracking
            // branch.
            if (!stopped && ++startedActivityCount == 1) {
                val now = System.currentTimeMillis()
                if (startupMetric.appLaunchFinishTime == 0L) {
                    startupMetric.setAppLaunchFinishTime(now)
                }
                startupMetric.setFirstLaunchActivityName(
                    activity.javaClass.canonicalName ?: ""
                )
            } else if (startupTrackingEnabled) {
                // Triggers the running appStartup entry, if there is one. Any throwable, including
                // a failed cast, is reported so the lifecycle dispatch keeps going.
                try {
                    val apmClient = ApmClient.getInstance()
                    val entry = apmClient.engine.runningTasks["appStartup"] as AppStartupEntry?
                    if (entry != null) {
                        (entry as AttachCallback).trigger()
                        val startupName = ""
                        if (!TextUtils.isEmpty(startupName)) {
                            splashActivityName = ""
                        }
                    }
                } catch (tr: Throwable) {
                    ApmErrors.reportUnexpectedException(tr)
                }
            }
            try {
                // When a splash name is set, other activities return here before the splash time
                // is set. When it is empty, each created activity overwrites the splash finish
                // time and schedules a new task.
                if (splashActivityName != ""
                    && (activity.javaClass.canonicalName ?: "")
                    != splashActivityName
                ) {
                    return
                }
                startupMetric.setAppSplashFinishTime(System.currentTimeMillis())
                // splash界面创建完成
                val runnable = HomePageShowTask(activity, this)
                val dac = activity.javaClass
                // Activities whose class name starts with this prefix run the task synchronously
                // instead of posting it.
                if (dac.canonicalName?.startsWith("com.huawei.hms") == true) {
                    runnable.run()
                } else {
                    var decorView: View? = null
                    // If reading the decor view fails or it is null, the task runs immediately so
                    // it is not lost.
                    try {
                        decorView = activity.window.decorView
                    } catch (ignored: Exception) {
                    }
                    // Posting defers the task to a later main-looper message, after onCreate has
                    // returned.
                    if(decorView == null) runnable.run() else decorView.post(runnable)
                }
            } catch (t: Exception) {
                ApmErrors.reportUnexpectedException(t)
            }
        }

        override fun onActivityPostResumed(activity: Activity) {
            super.onActivityPostResumed(activity)
            // Not filtered by splash name, so the last resumed activity sets this value.
            startupMetric.setAppHomeOnResumeFinishTime(System.currentTimeMillis())
            startupMetric.methodInfo.add(
                AppStartUpMethodInfo(
                    "onPostResume", activity.componentName.className,
                    System.currentTimeMillis()
                )
            )
            if(observeFirstDrawOnResume) {
                // 开启首帧绘制耗时监听
                if (splashActivityName != "") {
                    if ((activity.javaClass.canonicalName ?: "") != splashActivityName) {
                        return
                    }
                }
                val decorView = activity.window.decorView
                val vto = decorView.viewTreeObserver
                // Fresh listeners are added on every post-resume. Their guards read the shared
                // metric, so only the first draw and the first layout are recorded.
                vto.addOnDrawListener(FirstDrawListener(activity))
                vto.addOnGlobalLayoutListener(LayoutReadyListener(activity))
            }
        }

        override fun onActivityResumed(activity: Activity) {
            startupMetric.methodInfo.add(
                AppStartUpMethodInfo(
                    "onResume", activity.componentName.className,
                    System.currentTimeMillis()
                )
            )
            // The home on-start time is stamped here in onResume, and only for the splash-named
            // activity when a name is set.
            if (splashActivityName != "") {
                if ((activity.javaClass.canonicalName ?: "") != splashActivityName) {
                    return
                }
            }
            startupMetric.setAppHomeOnStartFinishTime(System.currentTimeMillis())
        }

        override fun onActivityStarted(activity: Activity) {
            startupMetric.methodInfo.add(
                AppStartUpMethodInfo(
                    "onStart", activity.componentName.className,
                    System.currentTimeMillis()
                )
            )
            // The home on-create time is stamped in onStart: for the matching activity only when a
            // name is set, otherwise for every activity.
            if (splashActivityName != "") {
                if ((activity.javaClass.canonicalName ?: "") == splashActivityName) {
                    startupMetric.setAppHomeOnCreateFinishTime(System.currentTimeMillis())
                }
            } else {
                startupMetric.setAppHomeOnCreateFinishTime(System.currentTimeMillis())
            }
            if(!firstFrameReported) {
                try {
                    // peekDecorView does not create the decor view. If it returns null, nothing is
                    // posted, and a later onStart tries again while firstFrameReported is still
                    // false.
                    val window = activity.window.peekDecorView()
                    if (window != null) {
                        // 等首帧之后再上报
                        window.post { reportFirstFrame() }
                    }
                } catch (e: Exception) {

                }
            }
        }
    }

    class FirstDrawListener(private val activity: Activity) : ViewTreeObserver.OnDrawListener {
        override fun onDraw() {
            // 首帧绘图监听
            if (startupMetric.appHomeFirstFrameDrawTime > 0) {
                return
            }
            startupMetric.setAppHomeFirstFrameDrawTime(System.currentTimeMillis())
            val window = activity.window
            val decorView = window.decorView
            // DrawListenerRemover runs in a later message instead of inside onDraw.
            decorView.post(DrawListenerRemover(activity, this))
        }
    }

    class LayoutReadyListener(private val activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Same one-shot guard as the draw listener, based on the shared layout time.
            if (startupMetric.appHomeFirstFrameLayoutTime > 0) return
            startupMetric.setAppHomeFirstFrameLayoutTime(System.currentTimeMillis())
            val window = activity.window
            val decorView = window.decorView
            // 记录完首帧布局后移除监听
            decorView.post { activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this) }
        }
    }
}
