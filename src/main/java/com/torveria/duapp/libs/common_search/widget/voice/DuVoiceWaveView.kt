/*
 * Draws a row of rounded bars whose heights are animated on a dedicated looper thread from the
 * volume written into audioLevel. Construction reads the bar count and colour attributes, builds
 * the bars and starts that thread, which publishes animHandler once its Looper exists. MSG_REFRESH
 * frames bounce the bars about every 16 ms, and every 30 frames they compare the window's peak
 * level with the silence threshold. A quiet window hands over to MSG_COLLAPSE, which sweeps a
 * small peak from right to left until loud input returns. The bar list is written on the animation
 * thread and read by onDraw; resetBars drops pending frames, and detaching quits the looper.
 */
package com.torveria.duapp.libs.common_search.widget.voice

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.animation.BounceInterpolator
import com.torveria.duapp.libs.common_search.R
import executor.TaskExecutor
import app.thread.NamedThread
import kotlin.math.abs
import kotlin.math.max

/**
 * 语音识别波形动画视图。
 *
 * 动画在后台线程的 Handler 上约每 16ms 计算一帧，并调用 postInvalidate() 渲染。
 *
 * 行为：
 *   - 说话 → 柱体按音量弹跳
 *   - 持续静音 → 切换为从右向左移动的收缩波形
 *   - 重新说话 → 恢复弹跳
 *   - 重置 → 柱体回到初始高度
 */
class DuVoiceWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    companion object {
        // ── 动画帧参数 ──────────────────────────────────────────────
        private const val MSG_REFRESH     = 1     // 帧刷新（弹跳动画）
        /**
         * Collapse frames are rescheduled every 100 ms instead of every UPDATE_INTERVAL.
         */
        private const val MSG_COLLAPSE    = 2     // 静音时的收缩波形动画

        /**
         * Serves both as the refresh delay and as the time each frame adds to a bar's cycle, as
         * UPDATE_INTERVAL / durationMs.
         */
        private const val UPDATE_INTERVAL      = 16    // 帧间隔 ms
        /**
         * Levels are read as percentages: at level 100 a bar's peak is ratio * MAX_AMPLITUDE_DP,
         * so a window whose peak stays below 15 counts as silence.
         */
        private const val VOLUME_UPDATE_LEVEL  = 15    // 静音阈值
        /**
         * 30 frames of 16 ms make an evaluation window of roughly 480 ms, not counting handler
         * latency.
         */
        private const val VOLUME_UPDATE_GAP    = 30    // 每隔 N 帧重新评估一次音量

        // ── 波形尺寸（dp）────────────────────────────────────────────
        private const val BAR_WIDTH_DP      = 2
        /**
         * Resting height is ratio * 6 dp, and bouncing never lets a bar fall below 30% of that.
         */
        private const val BAR_HEIGHT_DP     = 6     // 柱体基础高度（乘以 ratio）
        private const val BAR_SPACE_DP      = 2
        private const val IDLE_HEIGHT_DP    = 1.2f  // 收缩动画中非波峰柱体的高度
        /**
         * A level of 50 on a bar with ratio 1 gives a peak of 50 / 100 * 1 * 28 = 14 dp.
         */
        private const val MAX_AMPLITUDE_DP  = 28f   // 满音量时的波峰高度系数

        // 默认柱体颜色
        val DEFAULT_COLOR: Int = Color.parseColor("#AAAABB")

        // 27 条柱体高度比例 [0..1]，两端最小，中间最大
        private val BAR_WEIGHTS = floatArrayOf(
            0.20f, 0.25f, 0.30f, 0.35f, 0.45f, 0.55f, 0.65f, 0.75f, 0.82f, 0.88f,
            0.92f, 0.96f, 0.98f, 1.00f, 0.98f, 0.96f, 0.92f, 0.88f, 0.82f, 0.75f,
            0.65f, 0.55f, 0.45f, 0.35f, 0.30f, 0.25f, 0.20f,
        )

        // 收缩动画中移动波峰的高度比例
        private val TAIL_WEIGHTS  = floatArrayOf(0.15f, 0.20f, 0.25f, 0.30f, 0.25f, 0.20f, 0.15f)
    }

    /** 单条波形柱体状态。 */
    private data class Bar(
        /** 高度比例，数值越大动画周期越短。 */
        val ratio: Float,
        /** 弹跳动画周期（ms）。 */
        val durationMs: Int,
        /** 当前波峰目标高度。 */
        var maxHeightDp: Float,
        /** 当前帧实际高度。 */
        var currentHeightDp: Float,
        /** 是否在回落阶段。 */
        var shrinking: Boolean = false,
        /** 当前周期进度。 */
        var timeCompletion: Float = 0f,
    )

    // ── 公开属性 ────────────────────────────────────────────────────────
    @Volatile
    var audioLevel: Float = 0f
        get() = field
        set(value) { field = value }

    // ── 内部状态 ────────────────────────────────────────────────────────
    internal var isRunning          = false
    /**
     * Highest level seen in the current window; it is reset to 0 each time a window is evaluated.
     */
    internal var maxLevelInPeriod   = 0f
    /**
     * Frames counted since the last window evaluation.
     */
    internal var frame              = 0
    /**
     * True while the collapse sweep runs; MSG_COLLAPSE stops rescheduling itself as soon as this
     * is false.
     */
    internal var isStopping         = false
    /**
     * Index of the first bar of the moving peak. It counts down from bars.size - 1 to -6, so the
     * peak slides off the left edge before it wraps.
     */
    private var collapseIndex      = 0

    /**
     * Comes from the attribute, defaults to 27 and is at least 1, so an attribute of 0 or below
     * still draws one bar.
     */
    private val numBars: Int

    private val bars = mutableListOf<Bar>()

    private val interpolator = BounceInterpolator()

    /**
     * Stays null until the animation thread has prepared its Looper, and is set back to null after
     * the loop ends, so every call goes through a null check.
     */
    @Volatile
    var animHandler: AnimationHandler? = null

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = DEFAULT_COLOR
        style = Paint.Style.FILL
    }

    // ── 初始化 ──────────────────────────────────────────────────────────

    init {
        // getColor and getInt address the attributes by their position in this array: 0 is the
        // colour, 1 is the bar count.
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.du_voice_wave_view_color, R.attr.du_voice_wave_num_bars))
        numBars = typedArray.getInt(1, 27).coerceAtLeast(1)
        paint.color = typedArray.getColor(0, DEFAULT_COLOR)
        typedArray.recycle()
        initBars(numBars)

        // 启动后台动画线程，线程内创建 Looper 与 animHandler
        TaskExecutor.start(
            NamedThread(
                WaveLooperThread(this),
                "DuVoiceWaveAnimThread",
                "\u200bcom.torveria.duapp.libs.common_search.widget.voice.DuVoiceWaveView",
            ),
            "\u200bcom.torveria.duapp.libs.common_search.widget.voice.DuVoiceWaveView",
        )
    }

    private fun initBars(numBars: Int) {
        bars.clear()
        val weights = BarRatios.computeBarRatios(numBars)
        // durationMs = 400 / ratio, so the centre bar (ratio 1) runs a 400 ms half-cycle and an
        // edge bar (ratio 0.2) a 2000 ms one, making the outer bars move more slowly.
        bars.addAll(weights.map { ratio ->
            Bar(
                ratio           = ratio,
                maxHeightDp     = BAR_HEIGHT_DP * ratio,
                currentHeightDp = BAR_HEIGHT_DP * ratio,
                durationMs = (1f / ratio * 400).toInt(),
            )
        })
    }

    /**
     * 柱体高度比例计算：
     * n == 27 返回预设比例表的副本；
     * n ≤ 1 返回 [1f]；
     * 其余按到中心的距离线性递减，两端最小、中间最大，范围 0.2 ~ 1。
     */
    private object BarRatios {
        /**
         * With n = 5 the centre is 2 and the distances are 2,1,0,1,2, which give ratios
         * 0.2,0.6,1,0.6,0.2. With n = 2, max(center, 1) keeps the divisor at 1, so both bars get
         * 0.6.
         */
        fun computeBarRatios(n: Int): FloatArray = when {
            // Returns a copy so that later changes cannot alter the shared table.
            n == 27 -> BAR_WEIGHTS.copyOf()
            n <= 0  -> floatArrayOf(1f)
            n == 1  -> floatArrayOf(1f)
            else    -> FloatArray(n) { i ->
                val center = (n - 1) / 2f
                val distance = abs(i - center)
                (1f - (distance / max(center, 1f)) * 0.8f).coerceIn(0.2f, 1f)
            }
        }
    }

    /**
     * Uses invalidate rather than postInvalidate, so call it from the UI thread.
     */
    fun setWaveformColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /**
     * Returns each bar to its resting height and removes both pending frame messages. Each loop
     * continues only by rescheduling itself, so removing them stops the animation.
     */
    fun resetBars() {
        isRunning  = false
        audioLevel  = 0f
        isStopping = false
        animHandler?.let {
            it.removeMessages(MSG_REFRESH)
            it.removeMessages(MSG_COLLAPSE)
        }
        bars.forEach { bar ->
            bar.currentHeightDp = bar.ratio * BAR_HEIGHT_DP
            bar.maxHeightDp     = bar.currentHeightDp
            bar.shrinking       = false
            bar.timeCompletion  = 0f
        }
        postInvalidate()
    }

    // ── 生命周期 ─────────────────────────────────────────────────────────

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        resetBars()
        // Ends Looper.loop in WaveLooperThread, which then clears animHandler.
        animHandler?.looper?.quit()
    }

    // ── Overrides ──────────────────────────────────────────────────────

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val density = resources.displayMetrics.density
        val barSize = BAR_WIDTH_DP * density
        val gap = BAR_SPACE_DP * density
        // Centres the whole row horizontally. At density 2 with 27 bars: 26 gaps of 4 px plus 27
        // bars of 4 px make 212 px, so drawing starts at (width - 212) / 2.
        var cx = (width - ((numBars - 1) * gap + numBars * barSize)) / 2f
        for (bar in bars) {
            val h = bar.currentHeightDp * density
            val top = (height - h) / 2f
            val bottom = top + h
            // A corner radius of half the bar width rounds both ends of each bar.
            canvas.drawRoundRect(cx, top, cx + barSize, bottom, barSize / 2f, barSize / 2f, paint)
            cx += barSize + gap
        }
    }

    /**
     * 后台线程上的动画 Handler。
     */
    inner class AnimationHandler(looper: Looper) : Handler(looper) {
        override fun dispatchMessage(msg: Message) {
            when (msg.what) {
                MSG_REFRESH -> {
                    // A level of exactly 0 is replaced by a value from 30 to 70, which is always
                    // above the threshold of 15. Only non-zero levels below 15 can therefore start
                    // the collapse.
                    audioLevel.let { value ->
                        // 无实测音量时随机取 30~70，保持波形跳动
                        if (value == 0f) {
                            30f + (Math.random() * 40f).toFloat()
                        } else {
                            value
                        }
                    }.also {
                        if (it > maxLevelInPeriod) {
                            maxLevelInPeriod = it
                        }
                    }

                    frame++
                    // 每隔 VOLUME_UPDATE_GAP 帧按本段最大音量调整
                    if (frame >= VOLUME_UPDATE_GAP) {
                        frame = 0
                        val currentLevel = maxLevelInPeriod
                        maxLevelInPeriod = 0f
                        // 本段音量低于阈值：切换为收缩动画
                        if (currentLevel < VOLUME_UPDATE_LEVEL) {
                            // Only the first quiet window starts a collapse; the return skips this
                            // frame's height update and does not schedule the next refresh.
                            if (!isStopping) {
                                isStopping = true
                                collapseIndex = bars.size - 1
                                // 停止弹跳动画
                                removeMessages(MSG_REFRESH)
                                // 开始收缩动画
                                sendEmptyMessage(MSG_COLLAPSE)
                                return
                            }
                        } else {
                            if (isStopping) {
                                isStopping = false
                                removeMessages(MSG_COLLAPSE)
                            }
                            // 按音量更新各柱体波峰并重置周期
                            bars.forEach {
                                it.timeCompletion = 0f
                                it.shrinking = false
                                // Every bar restarts its cycle at the new peak, so all bars rise
                                // together after each loud window.
                                it.maxHeightDp = currentLevel / 100f * it.ratio * MAX_AMPLITUDE_DP
                            }
                        }
                    }
                    // 计算当前帧高度（区分上升与回落）
                    bars.forEach {
                        // For a bar with a 400 ms duration each frame adds 16 / 400 = 0.04, so a
                        // rise or a fall lasts 25 frames.
                        it.timeCompletion += UPDATE_INTERVAL.toFloat() / it.durationMs
                        val completion = it.timeCompletion.coerceAtMost(1f)
                        // BounceInterpolator climbs from 0 to 1; while shrinking, 1 - y is used,
                        // so the bar falls from its peak.
                        val interpolation = interpolator.getInterpolation(completion).let { y ->
                            when {
                                it.shrinking -> 1f - y
                                else -> y
                            }
                        }
                        // The floor applied below keeps a bar with ratio 1 at least 6 * 0.3 = 1.8
                        // dp tall.
                        val targetH = interpolation * it.maxHeightDp
                        // When a half-cycle ends, the bar switches between rising and falling, and
                        // the count starts again from 0.
                        if (it.timeCompletion >= 1f) {
                            it.shrinking = !it.shrinking
                            // 开始下一个周期
                            it.timeCompletion = 0f
                        }
                        // 最低保持基础高度的 30%
                        it.currentHeightDp = targetH.coerceAtLeast(BAR_HEIGHT_DP * it.ratio * 0.3f)
                    }

                    postInvalidate()
                    // Removing before sending keeps at most one refresh pending, even when frames
                    // are triggered from outside.
                    removeMessages(MSG_REFRESH)
                    sendEmptyMessageDelayed(MSG_REFRESH, UPDATE_INTERVAL.toLong())
                }
                MSG_COLLAPSE -> {
                    // A collapse message left over after bouncing has resumed ends here without
                    // rescheduling.
                    if (!isStopping) {
                        return
                    }
                    // The level is read as is, with no random substitution, so a level of 0 keeps
                    // the collapse going. maxLevelInPeriod was zeroed when the collapse began, so
                    // any level of 15 or more ends it.
                    val currentLevel = audioLevel
                    if (currentLevel > maxLevelInPeriod) {
                        maxLevelInPeriod = currentLevel
                    }
                    // 本段音量达到阈值：回到弹跳动画
                    val isNoSound = maxLevelInPeriod < VOLUME_UPDATE_LEVEL
                    if (!isNoSound) {
                        isStopping = false
                        maxLevelInPeriod = 0f
                        frame = 0
                        // Bouncing resumes from a new window, with the bars keeping their earlier
                        // peaks until the next evaluation.
                        sendEmptyMessage(MSG_REFRESH)
                        return
                    }
                    // 波峰位于 collapseIndex 起的几条柱体，其余为收缩高度
                    bars.forEachIndexed { i, it ->
                        val d = i - collapseIndex
                        // With 27 bars and collapseIndex 24, bars 24, 25 and 26 get 7.84 * 0.15,
                        // 0.20 and 0.25 (about 1.18, 1.57 and 1.96 dp), and every other bar is 1.2
                        // dp.
                        it.currentHeightDp = when (d) {
                            in TAIL_WEIGHTS.indices -> 7.84f * TAIL_WEIGHTS[d]
                            else -> IDLE_HEIGHT_DP
                        }
                    }
                    // 波峰左移，完全移出后从最右侧重新开始
                    collapseIndex--
                    if (collapseIndex == -TAIL_WEIGHTS.size) {
                        // At -6 only bar 0 still shows the last tail weight. One more step resets
                        // the peak to the right edge, so a 27-bar sweep takes 33 frames, about 3.3
                        // s.
                        collapseIndex = bars.size - 1
                    }
                    postInvalidate()
                    removeMessages(MSG_COLLAPSE)
                    // Fixed 100 ms cadence; removing first keeps only one collapse frame pending.
                    sendEmptyMessageDelayed(MSG_COLLAPSE, 100)
                }
            }
        }
    }

    /**
     * 动画线程的执行体：创建 Looper 与动画 Handler。
     */
    private class WaveLooperThread(private val ownerView: DuVoiceWaveView) : Runnable {
        override fun run() {
            // The Looper has to be prepared before a Handler can be created on this thread.
            Looper.prepare()
            ownerView.animHandler = ownerView.AnimationHandler(Looper.myLooper()!!)
            // Blocks until the looper is quit on detach.
            Looper.loop()
            ownerView.animHandler = null
        }
    }
}
