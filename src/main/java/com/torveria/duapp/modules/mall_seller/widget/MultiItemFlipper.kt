/*
 * Shows visibleCount rows from a BaseAdapter in a vertical LinearLayout and, on a timer, scrolls
 * them up one row at a time in an endless loop. A delayed FlipperRunnable calls startFlip, which
 * appends the next row and slides the container up by one row height. The animator's end listener
 * then calls onFlipFinished, which pools the top row, advances currentIndex and posts the next
 * delay. isFlipping guards the timer chain and animating guards a running flip. Data changes
 * rebuild the rows through scheduleLayout, deferred until onFlipFinished if a flip is in progress.
 */
package com.torveria.duapp.modules.mall_seller.widget

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Rect
import android.animation.ObjectAnimator
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 多条目上下翻页滚动组件。
 *
 * 同一时间仅展示 [visibleCount] 条（默认 2）。每次 [flipIntervalMs] 毫秒触发一次翻页：
 *  - 隐藏当前最顶部条目（向上滑出）
 *  - 同时从底部推入下一条新条目（向上滑入）
 *  - 视觉效果为：第 N 条消失、第 N+1 条出现、第 N+2 条正在入场
 */
class MultiItemFlipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the visible rows plus, during a flip, the incoming one. A flip moves the whole
     * container with translationY rather than moving each row.
     */
    @JvmField
    val container = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * The frame does not clip its children itself. Instead, dispatchDraw clips to the view's own
     * bounds, which hides rows pushed above the top or waiting below the bottom.
     */
    init {
        addView(container)
        clipChildren = false
        clipToPadding = false
    }

    private var adapter: BaseAdapter? = null
    /**
     * Adapter position of the top visible row. The modulo in onFlipFinished and the reset in
     * populateItems keep it below the item count.
     */
    private var currentIndex = 0
    /**
     * Set only between onAttachedToWindow and onDetachedFromWindow. The timer is neither started
     * nor reposted while it is false.
     */
    @Volatile private var attached = false
    @JvmField
    var animator: ObjectAnimator? = null
    /**
     * True while a chain of delayed flips is scheduled. The compareAndSet in startAutoFlip stops
     * repeated starts from posting a second chain.
     */
    val isFlipping = AtomicBoolean(false)
    /**
     * True from the start of startFlip until onFlipFinished. A second tick during that time only
     * reschedules, and row rebuilds wait until it clears.
     */
    @JvmField
    val animating = AtomicBoolean(false)

    /** 一个条目的高度（像素），由首屏测量时确定 */
    private var itemHeight: Int = 0

    /** 是否自动播放，默认 true */
    private var autoStart: Boolean = true

    /**
     * These are the delay between flips and the length of each slide. Their setters ignore zero or
     * negative values.
     */
    private var flipIntervalMs: Long = 3000L
    private var animationDurationMs: Long = 400L

    /** 同时展示的条目数量，默认 2 条 */
    private var visibleCount: Int = 2

    /** 已回收的条目 View 缓存，减少重复 inflate */
    private val recycledViews = ArrayList<View>()

    // ────────────────────────────────────────────
    // 公开属性
    // ────────────────────────────────────────────

    fun setAutoStart(auto: Boolean) {
        autoStart = auto
    }

    fun setFlipInterval(millis: Long) {
        if (millis > 0) flipIntervalMs = millis
    }

    fun setAnimationDuration(millis: Long) {
        if (millis > 0) animationDurationMs = millis
    }

    /**
     * 同时展示的条目数量，默认 2 条。
     */
    fun setVisibleCount(count: Int) {
        // Zero, negative or unchanged counts are ignored. While a flip runs, the rows are left as
        // they are and only a new measure is requested.
        if (count <= 0 || visibleCount == count) return
        visibleCount = count
        requestLayout()
        if (!animating.get()) {
            populateItems()
        }
    }

    // ────────────────────────────────────────────
    // 核心翻页调度
    // ────────────────────────────────────────────

    private fun startAutoFlip() {
        // The chain starts only when auto start is on, there are more items than rows shown, and
        // the view is attached. For example, with 2 rows and 2 items nothing scrolls.
        if (!autoStart) return
        if (itemCount <= visibleCount) return
        if (!attached) return
        if (!isFlipping.compareAndSet(false, true)) return
        if (itemCount > visibleCount && attached) {
            postDelayed(flipRunnable, flipIntervalMs)
        } else {
            isFlipping.set(false)
        }
    }

    /**
     * The runnable refers to the view only weakly. If the view has been collected, run does
     * nothing.
     */
    val flipRunnable: Runnable = FlipperRunnable(WeakReference(this))

    /**
     * The delay is reposted only while isFlipping is still set. Clearing it on detach, on hide
     * or in setAdapter ends the chain after the current flip.
     */
    private fun scheduleNextFlip() {
        if (isFlipping.get() && attached) {
            postDelayed(flipRunnable, flipIntervalMs)
        }
    }

    // ────────────────────────────────────────────
    // 翻页动画（同时推入新条目 + 向上移动）
    // ────────────────────────────────────────────

    fun startFlip() {
        val count = itemCount
        // If a flip is still animating, this tick is skipped but the chain continues.
        if (!animating.compareAndSet(false, true)) {
            scheduleNextFlip()
            return
        }
        if (count <= visibleCount || count == 0) {
            animating.set(false)
            scheduleNextFlip()
            return
        }
        val currentAdapter = adapter
        // With no adapter, the method returns without rescheduling, which ends the chain.
        if (currentAdapter == null) {
            animating.set(false)
            return
        }

        val ih = getItemHeight()
        // There is no usable row height yet, because nothing has been measured and there is no
        // layout height. This tick is skipped and retried after the interval.
        if (ih <= 0) {
            animating.set(false)
            scheduleNextFlip()
            return
        }

        // 计算新条目的索引（末尾数据）
        val newIndex = (currentIndex + visibleCount) % count

        // 复用或新建 View
        val recycled = recycledViews.removeLastOrNull()
        // The incoming row is the item just after the last visible one, wrapping around. With
        // currentIndex 3, visibleCount 2 and 5 items, newIndex is (3 + 2) % 5 = 0. A pooled view,
        // if there is one, is passed to getView as its convertView.
        val newView = currentAdapter.getView(newIndex, recycled, container)
        // The float row height is truncated to whole pixels for the new row's layout height.
        newView.layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            ih.toInt()
        )
        // The new row sits below the visible rows. Sliding the container up by exactly one row
        // height brings it to where the last visible row was.
        container.addView(newView)

        // 创建动画：容器向上平移一个条目高度
        val flipAnimator = ObjectAnimator.ofFloat(
            container,
            "translationY",
            0f,
            -ih
        ).apply {
            duration = animationDurationMs
            interpolator = AccelerateDecelerateInterpolator()
            // onAnimationEnd also fires after a cancel, so a cancelled flip still runs
            // onFlipFinished.
            addListener(FlipperAnimatorListener(WeakReference(this@MultiItemFlipper)))
        }
        flipAnimator.start()
        animator = flipAnimator
    }

    /**
     * Completes a flip. It pools the top row, advances currentIndex and resets the translation so
     * the remaining rows stay where the slide left them. It then clears animating, runs any
     * rebuild queued during the flip, and posts the next tick if the chain is still on.
     */
    fun onFlipFinished() {
        val count = itemCount
        // If the data emptied during the flip, the index and translation are reset and a queued
        // rebuild runs. No further flip is posted.
        if (count == 0) {
            currentIndex = 0
            animating.set(false)
            animator = null
            container.translationY = 0f
            runQueuedLayout()
            return
        }
        // 移除最顶部视图，放入回收池
        if (container.childCount > 0) {
            val firstView = container.getChildAt(0)
            container.removeViewAt(0)
            // 回收池最多保留 visibleCount+2 条
            if (recycledViews.size < visibleCount + 2) {
                // The pool keeps at most visibleCount + 2 views, for example 4 with two rows. Rows
                // removed beyond that are dropped.
                recycledViews.add(firstView)
            }
        }

        // With 5 items, index 4 advances to (4 + 1) % 5 = 0.
        currentIndex = (currentIndex + 1) % count

        // 恢复容器偏移
        container.translationY = 0f

        animating.set(false)
        animator = null
        runQueuedLayout()

        scheduleNextFlip()
    }

    // ────────────────────────────────────────────
    // View 填充与布局
    // ────────────────────────────────────────────

    private val itemCount get() = adapter?.count ?: 0

    /** 计算单个条目的高度 */
    private fun getItemHeight(): Float {
        // 优先使用测量得到的高度
        if (itemHeight > 0) return itemHeight.toFloat()
        // 其次根据容器高度和 visibleCount 计算
        return if (visibleCount > 0 && height > 0) {
            (height - paddingTop - paddingBottom).toFloat() / visibleCount
        } else {
            // Zero tells startFlip that the height is not known yet. Otherwise, a 200 px view with
            // no padding and 2 rows yields 100f per row.
            0f
        }
    }

    /**
     * Rebuilds the visible rows from scratch, starting at currentIndex, and resets the
     * translation. The old rows are discarded rather than pooled.
     */
    private fun populateItems() {
        container.removeAllViews()
        val currentAdapter = adapter ?: return
        val count = itemCount
        val availableHeight = height - paddingTop - paddingBottom

        // Returns with the rows already cleared when there is no data, no layout height yet, or no
        // rows to show. onSizeChanged calls it again once the view has a height.
        if (count == 0 || availableHeight <= 0 || visibleCount <= 0) return

        // 只取前 visibleCount 条数据填充
        if (currentIndex >= count) currentIndex = 0

        // Without a measured row height, the content height is split evenly. For example, 210 px
        // over 2 rows gives 105 px, and integer division drops any remainder.
        val ih = if (itemHeight > 0) itemHeight else availableHeight / visibleCount

        val showCount = minOf(visibleCount, count)
        for (i in 0 until showCount) {
            // Rows wrap around the data: currentIndex 4 with 5 items and 2 rows shows items 4 and
            // 0.
            val idx = (currentIndex + i) % count
            val recycled = recycledViews.removeLastOrNull()
            val view = currentAdapter.getView(idx, recycled, container)
            view.layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                ih
            )
            container.addView(view)
        }
        container.translationY = 0f
    }

    // ────────────────────────────────────────────
    // 测量
    // ────────────────────────────────────────────

    private var measureDirty = true

    /**
     * Under UNSPECIFIED or AT_MOST, the view sizes itself to visibleCount rows of the measured row
     * height. With an exact height it takes that size, and populateItems splits it across the
     * rows.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        if (heightMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.AT_MOST) {
            var ih = itemHeight
            // A row is measured only after a data or adapter change, or while no height is known.
            // It uses a pooled view or builds item 0, at the content width.
            if (measureDirty || ih <= 0) {
                val currentAdapter = adapter
                if (currentAdapter != null && currentAdapter.count > 0) {
                    val itemView = recycledViews.lastOrNull() ?: currentAdapter.getView(0, null, container)
                    itemView.measure(
                        MeasureSpec.makeMeasureSpec(
                            widthSize - paddingLeft - paddingRight,
                            MeasureSpec.EXACTLY
                        ),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    )
                    itemHeight = itemView.measuredHeight
                    ih = itemHeight
                    measureDirty = false
                    // The measured view is pooled, so the first populateItems reuses it instead of
                    // building another.
                    if (recycledViews.isEmpty()) {
                        recycledViews.add(itemView)
                    }
                }
            }
            // For example, 48 px rows, 2 rows and 8 px of top and bottom padding give 112 px.
            // Under AT_MOST 100, this is cut to 100.
            val contentHeight = ih * visibleCount + paddingTop + paddingBottom
            setMeasuredDimension(
                widthSize,
                if (heightMode == MeasureSpec.AT_MOST) minOf(contentHeight, heightSize) else contentHeight
            )
        } else {
            setMeasuredDimension(widthSize, heightSize)
        }

        // The container gets exactly the content width and at most the content height. The rows
        // keep their own fixed heights.
        val totalHeight = measuredHeight - paddingTop - paddingBottom
        container.measure(
            MeasureSpec.makeMeasureSpec(widthSize - paddingLeft - paddingRight, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(totalHeight, MeasureSpec.AT_MOST)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Keeps the draw clip equal to the view's new size, which dispatchDraw uses to hide rows
        // outside the view.
        clipBounds.set(0, 0, w, h)

        // 数据已就绪但视图未填充时，首次布局完成后立即填充视图
        if (h > 0 && adapter != null && !animating.get()) {
            // Rows are rebuilt for the new height unless a flip is running. This lets the first
            // real layout fill the rows that setAdapter could not.
            populateItems()
        }
    }

    private val clipBounds = Rect()

    /**
     * Until the first size change the rect is empty and drawing is not clipped.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val min = clipBounds
        if (min.width() > 0 && min.height() > 0) {
            val save = canvas.save()
            canvas.clipRect(min)
            super.dispatchDraw(canvas)
            canvas.restoreToCount(save)
        } else {
            super.dispatchDraw(canvas)
        }
    }

    // ────────────────────────────────────────────
    // 生命周期
    // ────────────────────────────────────────────

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        try {
            // Registering an observer twice throws IllegalStateException, which is ignored here.
            // setAdapter also registers the observer, so attaching after setAdapter reaches this
            // case.
            adapter?.registerDataSetObserver(dataObserver)
        } catch (_: IllegalStateException) {
        }
        startAutoFlip()
    }

    override fun onDetachedFromWindow() {
        // isFlipping is cleared before cancel. The onFlipFinished that the cancel triggers then
        // cannot post another flip.
        super.onDetachedFromWindow()
        attached = false
        isFlipping.set(false)
        // Removes any pending tick before the running flip is cancelled.
        removeCallbacks(flipRunnable)
        animator?.cancel()
        animator = null
        animating.set(false)
        container.translationY = 0f
        try {
            adapter?.unregisterDataSetObserver(dataObserver)
        } catch (_: IllegalStateException) {
        }
        // Pooled views are released, so later rows come fresh from the adapter.
        recycledViews.clear()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (!attached) return
        // Showing the window restarts the chain. Hiding it stops further ticks, but a flip that is
        // already animating still completes.
        if (visibility == VISIBLE) {
            startAutoFlip()
        } else {
            isFlipping.set(false)
            removeCallbacks(flipRunnable)
        }
    }

    // ────────────────────────────────────────────
    // 适配器管理
    // ────────────────────────────────────────────

    @Synchronized
    fun setAdapter(newAdapter: BaseAdapter?) {
        isFlipping.set(false)
        removeCallbacks(flipRunnable)
        // Cancelling here finishes the running flip through onFlipFinished against the old
        // adapter, before the adapter is replaced.
        animator?.cancel()
        animator = null
        animating.set(false)
        container.translationY = 0f

        try {
            adapter?.unregisterDataSetObserver(dataObserver)
        } catch (_: IllegalStateException) {
        }

        adapter = newAdapter
        newAdapter?.registerDataSetObserver(dataObserver)
        // The index, pool and measured row height are reset, so the next measure and rebuild start
        // from item 0 of the new data.
        currentIndex = 0
        recycledViews.clear()
        measureDirty = true
        itemHeight = 0

        requestLayout()

        // Rows are filled now if the view already has a height. Otherwise they are filled on the
        // next frame, after the requested layout.
        if (height > 0) {
            populateItems()
            startAutoFlip()
        } else {
            // View 尚未 layout，放到下一帧填充
            post { populateItems(); startAutoFlip() }
        }
    }

    /**
     * Both callbacks force a row remeasure and a rebuild. Only onChanged also tries to restart the
     * chain, for data that has grown past visibleCount.
     */
    private val dataObserver = object : DataSetObserver() {
        override fun onChanged() {
            measureDirty = true
            requestLayout()
            scheduleLayout()
            startAutoFlip()
        }

        override fun onInvalidated() {
            measureDirty = true
            requestLayout()
            scheduleLayout()
        }
    }

    @Volatile private var layoutQueued = false

    private fun scheduleLayout() {
        // Repeated notifications collapse into one pending rebuild. The rebuild runs now only when
        // the view has a height and no flip is running; one queued during a flip runs when the
        // flip finishes.
        if (layoutQueued) return
        layoutQueued = true
        if (height > 0 && !animating.get()) {
            // View 已有尺寸且未在动画中，直接同步重建
            layoutQueued = false
            populateItems()
        } else {
            post {
                // If a flip started before this runs, layoutQueued stays set and onFlipFinished
                // does the rebuild through runQueuedLayout.
                if (animating.get()) return@post
                layoutQueued = false
                populateItems()
            }
        }
    }

    /**
     * Called only from onFlipFinished, after animating has been cleared.
     */
    private fun runQueuedLayout() {
        if (!layoutQueued) return
        layoutQueued = false
        populateItems()
    }

    // ────────────────────────────────────────────
    // 内部类
    // ────────────────────────────────────────────

    private class FlipperRunnable(private val ref: WeakReference<MultiItemFlipper>) :
        Runnable {
        override fun run() {
            val flipper = ref.get() ?: return
            flipper.startFlip()
        }
    }

    /**
     * Also holds the view weakly. Its onAnimationEnd, which follows a cancel too, finishes the
     * flip.
     */
    private class FlipperAnimatorListener(private val ref: WeakReference<MultiItemFlipper>) :
        android.animation.AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: android.animation.Animator) {
            val flipper = ref.get() ?: return
            flipper.onFlipFinished()
        }
    }
}
