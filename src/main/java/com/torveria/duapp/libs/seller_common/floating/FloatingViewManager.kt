/*
 * Keeps one floating view attached to whichever activity is in front, driven by the lifecycle
 * callbacks in lifecycleTracker once they are registered on the application. Each resume cancels a
 * pending hide, records the activity and, when enabled, moves the view from its old parent onto
 * that activity's decor view. A pause only schedules a hide 200 ms later. Started and stopped
 * counts derive isForeground, and a destroy detaches the view and forgets the activity. The
 * isPendingRestore flag holds off attaching until pendingActivity resumes.
 */
package com.torveria.duapp.libs.seller_common.floating

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

/**
 * 全局悬浮 View 管理器：
 * 通过 ActivityLifecycleCallbacks 跟踪当前活跃 Activity，
 * 将悬浮视图添加到 Activity 的 DecorView 上。
 */
@SuppressLint("StaticFieldLeak")
object FloatingViewManager {

    // The Java tasks of this package (ShowFloatingTask, ClearFloatingStateTask, ...) read and set
    // this state directly, hence the fields.
    @JvmField internal var floatingView: AiAssistantCircleContainer? = null
    @JvmField var application: Application? = null
    @JvmField var isEnabled = false

    @JvmField var extraParams: Map<String, Any> = emptyMap()
    /**
     * Bound to the main looper, so the delayed hide runs on the UI thread and onActivityResumed
     * can cancel it with removeCallbacks.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    // 防抖 hide：onActivityPaused 后延迟 hide，若 200ms 内有 onActivityResumed 则取消。
    @JvmField val hideRunnable = Runnable {
        // Only hides the view; it stays in its parent until attachToActivity makes it VISIBLE
        // again.
        floatingView?.visibility = android.view.View.GONE
    }

    /**
     * 跟踪当前前台 Activity（Destroyed 时清空）
     */
    @JvmField var currentActivity: Activity? = null

    // 标记是否处于"待恢复"状态（等待指定 Activity 恢复后再挂载悬浮视图）
    @JvmField internal var isPendingRestore = false
    @JvmField internal var pendingActivity: Activity? = null

    // App 前后台状态跟踪（用于 isForeground 判断）
    @JvmField var startedActivityCount = 0
    @JvmField var isForeground = false

    // ActivityLifecycleCallbacks 实现
    @JvmField val lifecycleTracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityPaused(activity: Activity) {
            // 不立即 hide 悬浮，延迟 200ms。
            // 若在 200ms 内收到 onActivityResumed 则取消，避免闪烁。
            mainHandler.postDelayed(hideRunnable, 200)
        }

        override fun onActivityResumed(activity: Activity) {
            mainHandler.removeCallbacks(hideRunnable)
            currentActivity = activity
            if (!isForeground) {
                // A resume implies at least one started activity, so the count is raised to 1 to
                // agree with isForeground being set.
                startedActivityCount = startedActivityCount.coerceAtLeast(1)
                isForeground = true
            }
            if (!isEnabled) return
            // Pending state is cleared before attaching because attachToActivity returns early
            // while isPendingRestore is set; other activities that resume meanwhile attach
            // nothing.
            if (isPendingRestore) {
                if (activity == pendingActivity) {
                    isPendingRestore = false
                    pendingActivity = null
                    attachToActivity(activity)
                }
            } else {
                attachToActivity(activity)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            startedActivityCount++
            isForeground = true
        }
        override fun onActivityStopped(activity: Activity) {
            // Clamped at 0 so extra stops cannot make the count negative; reaching 0 marks the app
            // as in the background.
            startedActivityCount--
            if (startedActivityCount <= 0) {
                startedActivityCount = 0
                isForeground = false
            }
        }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            // Detaching happens before currentActivity is cleared below; destroying a non-current
            // activity leaves the view where it is.
            if (activity == currentActivity) {
                detachFromActivity()
            }
            if (activity == pendingActivity) {
                isPendingRestore = false
                pendingActivity = null
            }
            if (activity == currentActivity) currentActivity = null
        }
    }

    /** 将悬浮视图 attach 到指定 Activity 的 DecorView */
    @JvmStatic fun attachToActivity(activity: Activity) {
        if (!isEnabled || isPendingRestore) return
        val view = floatingView ?: return
        // A view can have only one parent, so it is taken off the previous activity's decor view
        // before being added here.
        val parentView = view.parent
        if (parentView is ViewGroup) {
            parentView.removeView(view)
        }
        val decorView = activity.window.decorView as? ViewGroup ?: return
        decorView.addView(view, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
        view.visibility = android.view.View.VISIBLE
        view.post(ContainerLayoutTask(view, 0))
    }

    /** 从当前 Activity 的 DecorView 移除悬浮视图 */
    @JvmStatic fun detachFromActivity() {
        val view = floatingView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
