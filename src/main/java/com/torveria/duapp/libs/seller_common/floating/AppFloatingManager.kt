/*
 * Keeps one app-wide floating container attached to whichever Activity is resumed, by adding it to
 * that Activity's decor view and moving it on each resume. The lifecycle callbacks drive this. A
 * resume reattaches the container and reports exposure. A pause schedules a delayed hide task that
 * a quick resume cancels. Start and stop counts decide foreground state and re-arm the
 * once-per-foreground exposure report. requestFloatingConfig fetches the config and posts a
 * FloatingRefreshTask to the main thread, which creates, updates or removes the container stored
 * here, while hideContainer and the hidden fields keep it gone until the same Activity resumes.
 */
package com.torveria.duapp.libs.seller_common.floating

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.seller_common.api.CommonFacade
import com.torveria.duapp.libs.seller_common.model.AiShowContextModel
import com.torveria.duapp.libs.seller_common.model.FloatingConfigModel
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory
import app.log2.AppLogger
import app.router.ServiceLocator
import java.util.HashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * App级别悬浮窗容器管理器
 * 容器作为Activity decorView的子View, 切换Activity时自动跟随
 *
 * - 请求版本号 [requestSeq] 标识最新请求, 旧请求的回调收敛到 no-op
 * - 记录请求时的 userId 快照, 配置回调时校验登录态未变更
 * - [hiddenActivity] 记录被隐藏时的 Activity, 仅在恢复同一 Activity 时才清隐藏标记
 * - [hideContainer] 在 currentActivity 为空时不置 hiddenForActivity
 */
@SuppressLint("StaticFieldLeak")
internal object AppFloatingManager {

    /**
     * Used only to convert dip sizes when the capsule is first positioned; while it is null, both
     * dip values fall back to 0.
     */
    var application: Application? = null
    /**
     * Null until a refresh task with show enabled creates it, and set back to null when a config
     * says not to show.
     */
    @JvmField var floatingContainer: FloatingWindowContainer? = null
    var currentActivity: Activity? = null
    /**
     * While true, resumes of any Activity other than hiddenActivity neither reattach the container
     * nor report exposure.
     */
    @JvmField var hiddenForActivity: Boolean = false

    /**
     * Set after the first layout with a positive size has placed the capsule; the refresh task
     * resets it when it drops the container, so a new container is positioned again.
     */
    @JvmField var layoutInitialized = false

    /** 被隐藏时的 Activity, 只有该 Activity 恢复时才回显 */
    @JvmField var hiddenActivity: Activity? = null

    /** 每次发起请求递增, 旧请求的回调直接丢弃 */
    val requestSeq = AtomicLong(0)

    /** 最近一次配置下发的 showContext */
    @JvmField var pendingShowContext: AiShowContextModel? = null

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Posted 200 ms after each pause and removed on each resume, so it runs only when no Activity
     * resumes within that window.
     */
    val delayedHideTask = HideFloatingTask()

    /** 已 onStart 但未 onStop 的 Activity 数 */
    var startedActivityCount: Int = 0

    /** 是否在前台 */
    var inForeground: Boolean = false

    /** 每次回前台 trackExpose 只触发一次, 防止 onResume 重复调用 */
    var exposeTracked = false

    val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {
            // Only the first start after leaving the foreground re-arms exposure; e.g. A starts
            // (count 1), B starts (2), A stops (1), and the app stays in the foreground.
            startedActivityCount += 1
            if (!inForeground) {
                inForeground = true
                exposeTracked = false  // 回前台, 允许 trackExpose 重触发一次
            }
        }
        override fun onActivityResumed(activity: Activity) {
            // Cancels the hide posted by the previous Activity's pause, so switching from A to B
            // never lets it run.
            mainHandler.removeCallbacks(delayedHideTask)
            currentActivity = activity

            // 尚未标记前台时, 确保计数>=1 并标记回前台
            if (!inForeground) {
                // Covers a resume seen without a counted start, so the matching stop brings the
                // count back to 0 instead of below it.
                startedActivityCount = startedActivityCount.coerceAtLeast(1)
                inForeground = true
                exposeTracked = false
            }

            // While hidden, only the recorded Activity's resume clears the flag and shows the
            // container again; any other Activity returns here, and the container stays where it
            // is.
            if (hiddenForActivity) {
                if (activity == hiddenActivity) {
                    hiddenForActivity = false
                    hiddenActivity = null
                    reattachContainer(activity)
                    trackExpose()
                }
                return
            }
            reattachContainer(activity)
            trackExpose()
        }
        override fun onActivityPaused(activity: Activity) {
            // 延迟200ms执行, 若期间有Activity恢复则取消
            mainHandler.postDelayed(delayedHideTask, 200L)
        }
        override fun onActivityStopped(activity: Activity) {
            // Clamped at 0 so that a stop without a counted start cannot make the count negative.
            startedActivityCount = (startedActivityCount - 1).coerceAtLeast(0)
            // 最后一个 Activity 停, 判定离开前台
            if (startedActivityCount == 0) {
                inForeground = false
                exposeTracked = false
            }
        }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            // Only destroying the current Activity detaches the container; destroying an older one
            // leaves it in place.
            if (activity == currentActivity) {
                detachContainer()
                currentActivity = null
            }
            // A destroyed hidden Activity can never resume, so its hidden state is cleared here;
            // otherwise every later resume would return early.
            if (hiddenForActivity && activity == hiddenActivity) {
                hiddenForActivity = false
                hiddenActivity = null
            }
        }
    }

    /**
     * 切换Activity时重新挂载容器
     */
    fun reattachContainer(activity: Activity) {
        // Does nothing when logged out or when no container exists, leaving any current attachment
        // unchanged.
        if (!ServiceLocator.getAccountService().isLogin()) return
        val container = floatingContainer ?: return
        (container.parent as? ViewGroup)?.removeView(container)
        addContainerToWindow(activity)
    }

    /**
     * 将容器添加到Activity的DecorView上, 作为Activity的子View跟随页面切换
     * 首次布局完成时初始化悬浮胶囊位置
     */
    fun addContainerToWindow(activity: Activity) {
        val container = floatingContainer ?: return
        (container.parent as? ViewGroup)?.removeView(container)
        // The container is first removed from its old parent because a View can have only one
        // parent; if the decor view is not a ViewGroup, the container stays detached.
        val decorView = activity.window.decorView as? ViewGroup ?: return
        decorView.addView(
            container,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        // The listener waits for the first layout with a positive size and then removes itself. It
        // sets capsuleY to the height minus dpToPx(72f) minus 172 dip, and places X with an 8 dip
        // margin; e.g. at density 3.0 those are 516 px and 24 px.
        if (!layoutInitialized) {
            container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, l: Int, t: Int, r: Int, b: Int,
                    oldL: Int, oldT: Int, oldR: Int, oldB: Int
                ) {
                    if (v.width > 0 && v.height > 0) {
                        v.removeOnLayoutChangeListener(this)
                        val margin = application?.let {
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, it.resources.displayMetrics).toInt()
                        } ?: 0
                        val contentBottom = application?.let {
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 172f, it.resources.displayMetrics).toInt()
                        } ?: 0
                        container.capsuleY = (container.height - container.dpToPx(72f) - contentBottom).toFloat()
                        container.updateCapsuleX(container, margin)
                        layoutInitialized = true
                    }
                }
            })
        }
        // Re-applies the hidden state on every attach.
        container.visibility = if (hiddenForActivity) View.GONE else View.VISIBLE
    }

    /**
     * 从当前 Activity 的 DecorView 上移除悬浮窗容器 (仅 Activity destroy 分支使用)
     */
    private fun detachContainer() {
        val container = floatingContainer ?: return
        if (container.parent == null) return
        // A removal failure is logged rather than thrown, so the caller still clears
        // currentActivity.
        try {
            (container.parent as? ViewGroup)?.removeView(container)
        } catch (e: Exception) {
            AppLogger.tag("AppFloatingDragManager").error("detachContainer failed", e)
        }
    }

    /**
     * 隐藏悬浮窗. 若当前无 Activity 可跟随则保持之前状态.
     */
    fun hideContainer() {
        // A second call keeps the first hidden Activity. With no current Activity nothing is set,
        // so no flag is left that no resume could clear.
        if (hiddenForActivity) return
        val activity = currentActivity ?: return
        hiddenForActivity = true
        hiddenActivity = activity
        floatingContainer?.visibility = View.GONE
    }

    /**
     * 拉取悬浮窗配置
     * - 非登录态: no-op
     * - 使用 [requestSeq] 自增版本号, 回调阶段检测版本号和 userId 变化后丢弃旧结果
     */
    fun requestFloatingConfig() {
        if (!ServiceLocator.getAccountService().isLogin()) return
        // Each call takes a new number, and only the task carrying the latest number applies its
        // result; e.g. if calls 4 and 5 overlap, a late response to 4 is dropped.
        val reqSeq = requestSeq.incrementAndGet()
        // A missing user id is recorded as an empty string, and the refresh task compares it the
        // same way.
        val userIdSnapshot = ServiceLocator.getAccountService().getUserId() ?: ""
        CommonFacade.getFloatingConfig(
            "/home/main",
            object : ToastErrorCallback<FloatingConfigModel?>() {
                override fun onSuccess(data: FloatingConfigModel?) {
                    // A null body counts as not showing, like any showStatus other than 1; the
                    // result is posted so that the refresh runs on the main thread.
                    val show = data != null && data.showStatus == 1
                    mainHandler.post(FloatingRefreshTask(reqSeq, userIdSnapshot, show, data))
                }
            }
        )
    }

    /**
     * 悬浮窗曝光上报, 每次回前台触发一次.
     *
     * - 仅在前台 (inForeground) 且容器可见时才上报
     * - 上报到两个汇: [PeldalioAnalyzeFactory] + BM.mall 埋点平台
     */
    fun trackExpose() {
        // A call skipped here leaves the flag unset, so a later resume can still report.
        if (exposeTracked || !inForeground) return
        val container = floatingContainer ?: return
        if (container.visibility != View.VISIBLE) return
        try {
            val userInfo = ServiceLocator.getAccountService().userInfo as? UsersModel
            val params = HashMap<String, Any?>()
            params["current_page"] = 3759
            params["block_type"] = 10165
            params["merchant_userid"] = userInfo?.userId
            params["merc_id"] = userInfo?.merchantId
            params["subidcard"] = userInfo?.subId
            PeldalioAnalyzeFactory.trackEvent("trade_merc_app_block_exposure", params)

            val expose = HashMap<String, String?>()
            expose["merchant_userid"] = userInfo?.userId.orEmpty()
            AppLogger.tag("FloatingWindowContainer").info("expose data is $expose")
            BM.mall().reportEvent("trade_merc_ai_assistant_float_entry_expose", expose)
        } catch (e: Exception) {
            AppLogger.tag("FloatingWindowContainer").error("trackExpose error", e)
        }
        // Set even when reporting threw, so a failed report is not retried until the app next
        // returns to the foreground.
        exposeTracked = true
    }
}
