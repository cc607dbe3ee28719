/*
 * Counts which RecyclerView items are on screen and passes the newly visible positions to
 * onVisibleList through the exposure recorder. Three triggers lead to the recorder's
 * calculateExposure: the list's scroll becoming idle, the owner's lifecycle reaching RESUMED, and
 * NewStageObservable events that pass a state-and-position filter and a 500 ms throttle.
 * bindRecyclerView attaches the scroll listener and starts that subscription, and release undoes
 * both. resetAndExposure empties every cache and recorder set before it recounts.
 */
package com.torveria.duapp.common.exposure

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable
import rx.android.scheduler.MainThreadScheduler
import java.util.concurrent.TimeUnit

/**
 * 页面曝光助手。
 * 根据真实场景，需要考虑三种情况：
 * 1、列表滚动停止，触发曝光统计。
 * 2、数据刷新，触发曝光统计。
 * 3、页面绘制时（onResume），触发曝光统计。
 */
class DuExposureHelper @JvmOverloads constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val strategy: DuExposureHelper.ExposureStrategy = DuExposureHelper.ExposureStrategy.ResumeAndRefresh,
    private val fullVisibleOnly: Boolean = false
) {

    /**
     * The two caches and the recorder are keyed by this helper's hashCode(), so each helper
     * instance keeps its own records.
     */
    internal val exposureCache: ExposureCache = ExposureCache(hashCode())

    internal val exposureRecorder = ExposureNormalDelegate(hashCode())

    internal val itemCache: ExposureIdSets = ExposureIdSets(hashCode())

    /**
     * Main-looper handler: lifecycleObserver posts exposure starts to it and empties its queue
     * once the owner is destroyed.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Always true, so release always unregisters the lifecycle observer.
     */
    private val lifecycleBound = true

    private var recyclerView: RecyclerView? = null

    /**
     * Receives the positions that became visible since the last count (the recorder's
     * exposure callback).
     */
    var onVisibleList: ((List<Int>) -> Unit)?
        get() = exposureRecorder.exposureCallback
        set(value) {
            exposureRecorder.exposureCallback = value
        }

    private var disposable: Disposable? = null

    /**
     * Constant true, so every exposureEnabled check below passes.
     */
    private val exposureEnabled = true

    private val tag = "DuExposureHelper@${hashCode()}"

    private val defaultThrottleMs: Long = 250L

    /**
     * Not positive, so the throttle in bindRecyclerView uses twice defaultThrottleMs.
     */
    private val throttleMs: Long = -1L

    private val scrollRecords = mutableListOf<IntRange>()
    private val focusViewRect = Rect()

    /** 首选在监听页面onResume */
    internal val lifecycleObserver = LifecycleEventObserver { owner: LifecycleOwner, event: Lifecycle.Event ->
        if (owner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (!this.exposureEnabled) return@LifecycleEventObserver

            // Posting queues ExposureStartCallback as a later main-thread message, so it runs
            // after the current work finishes and not inside the lifecycle dispatch.
            handler.post(ExposureStartCallback(this, 0))

        } else if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            ExposureLog.log(recyclerView, tag, "page is destroy")
            // A null token removes every pending callback and message on this handler, so no
            // queued exposure start runs on a destroyed page.
            handler.removeCallbacksAndMessages(null)
        }
    }

    /** Registered after lifecycleObserver is set: an owner that has already started is told at once. */
    private val registeredObserver = ExposureLifecycleObserver(this)

    init {
        // This runs during construction, before scrollListener below is initialized, because
        // Kotlin runs property initializers and init blocks in declaration order.
        lifecycleOwner.lifecycle.addObserver(registeredObserver)
    }

    /** 滚动停止时触发普通曝光 */
    internal val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    if (this@DuExposureHelper.exposureEnabled) {
                        ExposureLog.log(
                            recyclerView,
                            tag,
                            "滚动停止触发普通曝光了:${System.currentTimeMillis()}"
                        )

                        // Only the idle state triggers a count; dragging and settling do nothing,
                        // so positions are measured once the list has stopped.
                        exposureRecorder.calculateExposure(
                            recyclerView,
                            this@DuExposureHelper.fullVisibleOnly
                        )
                    }
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    //开始滚动
                }
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    //惯性滑动
                }
                else -> {

                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        }

    }

    /** 释放资源，将会结束对RecyclerView的滚动监听；置空RecyclerView实例；结束Lifecycle监听。 */
    fun release(recyclerView: RecyclerView?) {
        // runCatching swallows any exception, so a step that fails skips every later step,
        // including clearing recyclerView.
        runCatching {
            ExposureLog.log(recyclerView, tag, "页面销毁，释放资源")

            this.disposable?.dispose()
            // The listener is removed from the list passed in, which may not be the list stored by
            // bindRecyclerView.
            recyclerView?.removeOnScrollListener(scrollListener)
            if (lifecycleBound) {
                lifecycleOwner.lifecycle.removeObserver(registeredObserver)
            }
            // With recyclerView null, resetAndExposure does not recount, and a later
            // bindRecyclerView with the same list passes its identity check again.
            this.recyclerView = null
        }
    }

    /**
     * Clears only the recorder's three position sets; the caches that resetAndExposure also
     * empties are kept.
     */
    fun clearRecorder() {
        exposureRecorder.currentPositions.clear()
        exposureRecorder.lastExposedPositions.clear()
        exposureRecorder.newPositions.clear()
    }

    /**
     * 绑定RecyclerView：
     *  更新recyclerView引用
     *  订阅状态变化，过滤、节流后重新统计曝光
     *  添加滚动监听
     */
    fun bindRecyclerView(curRecyclerView: RecyclerView) {

        // True only for a LinearLayoutManager with reverseLayout set; the filter below uses it to
        // pick the scroll direction that counts as the list's start.
        val isDirectionReverse =
            if (curRecyclerView == null || curRecyclerView.layoutManager == null || curRecyclerView.layoutManager !is LinearLayoutManager) {
                false
            } else
                (curRecyclerView.layoutManager as LinearLayoutManager).reverseLayout

        ExposureLog.log(
            curRecyclerView,
            tag,
            "isDirectionReverse:$isDirectionReverse"
        )
        val curScrollListener = scrollListener

        // Binding the list that is already bound does nothing, so the listener and the
        // subscription are never set up twice.
        if (curRecyclerView != this.recyclerView) {

            if (curRecyclerView != null && ExposureTracker.config.isEnabled()) {
                ExposureLog.debugFlags.put(curRecyclerView.hashCode(), false)
            }

            this.recyclerView = curRecyclerView
            // release() removes the observer; binding again restores it (a no-op when still added).
            lifecycleOwner.lifecycle.addObserver(registeredObserver)

            curRecyclerView?.let {
                //dispose不为空，说明不是首次复用，会重新update新数据
                this.disposable?.dispose()

                // The previous subscription was disposed just above, so only one stream per helper
                // leads to recounts.
                disposable = NewStageObservable(curRecyclerView, lifecycleOwner, strategy)
                    .filter filterConditionEach@{ status ->
                        val direction = if (isDirectionReverse) 1 else -1
                        // RESUME events pass when updateRange returns false; every other State
                        // goes to the else branch.
                        if (status == State.RESUME) {
                            val isIllegalRange = !exposureRecorder.updateRange(curRecyclerView)
                            ExposureLog.log(
                                curRecyclerView,
                                tag,
                                "RESUME 过滤结果：$isIllegalRange"
                            )
                            isIllegalRange

                        } else {

                            // True when the list cannot scroll toward its start. With direction -1
                            // (normal layout) the list is at the top; with 1 (reverse layout) it
                            // is at the bottom.
                            val canScrollingChild = !curRecyclerView.canScrollVertically(direction)

                            val isRightRange = !exposureRecorder.updateRange(curRecyclerView)


                            ExposureLog.log(
                                curRecyclerView,
                                tag,
                                "REFRESH 过滤结果：" +
                                        "resume ${lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED}" +
                                        "  canScrollingChild：$canScrollingChild" +
                                        "  isRightRange:${isRightRange}"
                            )


                            // Non-RESUME events pass only while the owner is RESUMED, the list is
                            // at its start and updateRange returned false. For example, a refresh
                            // after the user has scrolled down is dropped.
                            lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
                                    && canScrollingChild
                                    && isRightRange
                        }
                    }
                    .throttleLast(
                        if (throttleMs <= 0) {
                            // throttleMs is -1, so the window is 2 × 250 = 500 ms and only the
                            // last event in each window is kept. throttleLast emits on RxJava's
                            // computation scheduler by default, so observeOn switches schedulers
                            // before the handler runs.
                            2 * defaultThrottleMs
                        } else {
                            throttleMs
                        }, TimeUnit.MILLISECONDS
                    )
                    .observeOn(MainThreadScheduler.getMainScheduler())
                    .subscribe(
                        {
                            if (exposureEnabled) {
                                ExposureLog.log(
                                    curRecyclerView,
                                    tag,
                                    "调用 $it :${System.currentTimeMillis()}"
                                )
                                // resetAndExposure runs clearRecorder's clears again and also
                                // empties the caches before it recounts.
                                clearRecorder()
                                resetAndExposure()
                            }
                        },
                        {
                            // An error ends the Rx subscription, so no more recounts come from it
                            // until bindRecyclerView is called with a different list or after
                            // release.
                            it.printStackTrace()
                        }
                    )


            }

            //不能重复添加
            runCatching {
                // Removing the listener first stops a repeat call from adding it twice;
                // runCatching swallows any failure of the removal.
                curRecyclerView.removeOnScrollListener(curScrollListener)
            }
            curRecyclerView.addOnScrollListener(curScrollListener)
        }

    }

    companion object {
        /** 清空各曝光记录集合，然后重新统计一次 */
        fun DuExposureHelper.resetAndExposure() {
            if (!exposureEnabled) return

            ExposureLog.log(recyclerView, tag, " 调用 resetAndExposure canExposure：${exposureEnabled}  isExposure:false")
            exposureCache.exposedIds.clear()
            exposureCache.exposedPositions.clear()
            exposureCache.exposedKeys.clear()
            exposureRecorder.currentPositions.clear()
            exposureRecorder.lastExposedPositions.clear()
            exposureRecorder.newPositions.clear()
            itemCache.pendingIds.clear()
            itemCache.reportedIds.clear()
            itemCache.skippedIds.clear()

            // When no list is bound, for example after release, the sets are still cleared but
            // nothing is counted.
            recyclerView?.let {
                exposureRecorder.calculateExposure(it, fullVisibleOnly)
            }
        }
    }

    /** 触发曝光的时机：页面恢复（resume）和/或数据刷新（refresh） */
    enum class ExposureStrategy(private val resume: Boolean, private val refresh: Boolean) {
        ResumeAndRefresh(true, true),
        OnlyRefresh(false, true),
        OnlyResume(true, false),
        None(false, false);

        fun isRefreshEnable(): Boolean = refresh

        fun isResumeEnable(): Boolean = resume
    }

    /**
     * Only RESUME has its own branch in the bindRecyclerView filter; the other values share the
     * refresh branch.
     */
    enum class State {
        RESUME,
        REFRESH,
        SCROLL_STATE_IDLE,
        SCROLL_STATE_SCROLLING
    }


}
