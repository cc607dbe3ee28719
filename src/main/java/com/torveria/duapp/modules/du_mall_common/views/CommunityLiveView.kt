/*
 * Draws a small live badge made of three vertical bars that rise and fall at different speeds,
 * followed by the word LIVE. onDraw lazily starts three endlessly reversing animators whose
 * listeners move each bar's top and invalidate. It then draws the bars and text and, unless
 * paused, invalidates again so drawing keeps repeating. The paused flag is shared by the attach
 * and detach callbacks and the ON_PAUSE and ON_RESUME handlers, and detaching also cancels the
 * animators so the next draw creates fresh ones.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import app.display.ScreenUtils
import kotlin.math.max

class CommunityLiveView(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int
) :
    View(context, attrs, defStyleAttr), LifecycleObserver {
    private val strokePaint: Paint
    private val textPaint: Paint
    private val liveText = "LIVE"
    /**
     * Bar x positions are 5, 8 and 11 dp, set in init, with the text starting at 15 dp.
     */
    private val bar1X: Float
    private val bar2X: Float
    private val bar3X: Float
    private val textX: Float
    /**
     * When true, onDraw stops requesting another frame; the animators themselves keep running
     * until they are cancelled.
     */
    private var paused = false
    private var bar1Animator: ValueAnimator? = null
    private var bar2Animator: ValueAnimator? = null
    private var bar3Animator: ValueAnimator? = null
    /**
     * Common bottom of all three bars, 12 dp down in a view that is 16 dp tall.
     */
    private val barBottomY: Float
    private var firstBarTop = 0f
    @JvmField
    internal var secondBarTop = 0f
    private var thirdBarTop = 0f
    private val defaultTextPadding: Int

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, DEFAULT_STYLE) {}
    constructor(context: Context?) : this(context, null, DEFAULT_STYLE) {}

    /**
     * Centers the text's top-to-bottom box vertically, e.g. a 48 px view with font top -20 and
     * bottom 5 gives 24 + 12.5 - 5 = 31.5 for the baseline.
     */
    private fun getBaselineY(): Float {
        return measuredHeight * 0.5f + getFontHeight() * 0.5f - textPaint.fontMetrics.bottom
    }

    private fun getFontHeight(): Float {
        val fm = textPaint.fontMetrics
        return fm.bottom - fm.top
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        paused = false
        invalidate()
    }

    /**
     * Cancelling stops the listeners from invalidating a detached view and leaves the animators
     * not running, which lets onDraw build new ones after reattachment.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        paused = true
        bar1Animator?.cancel()
        bar2Animator?.cancel()
        bar3Animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Returning before the final invalidate also ends the redraw loop while the view is
        // hidden.
        if (visibility == GONE || visibility == INVISIBLE) {
            return
        }
        // New animators are created only when none of the three is running, so repeated draws
        // don't stack extra animators.
        if (bar1Animator?.isRunning != true) {
            if (bar2Animator?.isRunning != true) {
                if (bar3Animator?.isRunning != true) {
                    // Each bar's height is the animated fraction times 12 dp but never below 8 dp:
                    // 0.2 gives 2.4 dp, raised to 8 dp, so the top sits at 4 dp, while 1.0 puts it
                    // at 0.
                    val maxBarHeight = ScreenUtils.dpToPx(12f).toFloat()
                    val minBarHeight = ScreenUtils.dpToPx(8f).toFloat()
                    bar1Animator = ValueAnimator.ofFloat(1f, 0.2f).apply {
                        duration = 500
                        addUpdateListener { animation ->
                            firstBarTop =
                                barBottomY - max(
                                    (animation.animatedValue as Float) * maxBarHeight,
                                    minBarHeight
                                )
                            invalidate()
                        }
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ValueAnimator.REVERSE
                        start()
                    }
                    // The differing start values and durations of 500, 350 and 500 ms keep the
                    // bars out of step with one another.
                    bar2Animator = ValueAnimator.ofFloat(0.3f, 1f).apply {
                        duration = 350
                        addUpdateListener { animation ->
                            secondBarTop =
                                barBottomY - max(
                                    (animation.animatedValue as Float) * maxBarHeight,
                                    minBarHeight
                                )
                            invalidate()
                        }
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ValueAnimator.REVERSE
                        start()
                    }
                    bar3Animator = ValueAnimator.ofFloat(0.2f, 1f).apply {
                        duration = 500
                        addUpdateListener { animation ->
                            thirdBarTop =
                                barBottomY - max(
                                    (animation.animatedValue as Float) * maxBarHeight,
                                    minBarHeight
                                )
                            invalidate()
                        }
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ValueAnimator.REVERSE
                        start()
                    }
                }
            }
        }

        // draw the bars
        canvas.drawLine(bar1X, firstBarTop, bar1X, barBottomY, strokePaint)
        canvas.drawLine(bar2X, secondBarTop, bar2X, barBottomY, strokePaint)
        canvas.drawLine(bar3X, thirdBarTop, bar3X, barBottomY, strokePaint)
        val baselineY = getBaselineY()
        canvas.drawText(liveText, textX, baselineY, textPaint)
        // Requesting another frame from onDraw itself keeps the view redrawing continuously while
        // it is not paused.
        if (!paused) {
            invalidate()
        }
    }

    /**
     * Width is textX plus the measured LIVE width plus 4 dp of trailing padding; height is fixed
     * at 16 dp whatever the measure specs say.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            (textX + textPaint.measureText(liveText) + defaultTextPadding).toInt(),
            ScreenUtils.dpToPx(16f)
        )
    }

    fun setLiveBackGround(resId: Int) {
        setBackgroundResource(resId)
    }

    /**
     * Only the bars use strokePaint, and this overrides the color_live_icon attribute; the new
     * color shows on the next draw.
     */
    fun setPaintColor(color: Int) {
        strokePaint.color = color
    }

    /**
     * Only pauses when VISIBLE; a hidden view already returns early from onDraw.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        if (visibility == VISIBLE) {
            paused = true
        }
    }

    /**
     * The invalidate restarts the onDraw redraw loop that the paused flag had stopped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (visibility == VISIBLE) {
            paused = false
            invalidate()
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }

    init {
        ViewLifecycleHelper.bindLifecycle(this)
        strokePaint = Paint()
        strokePaint.color = Color.WHITE
        strokePaint.strokeWidth = ScreenUtils.dpToPx(2f).toFloat()
        strokePaint.style = Paint.Style.STROKE
        textPaint = Paint()
        textPaint.style = Paint.Style.FILL
        textPaint.color = Color.WHITE
        textPaint.isFakeBoldText = true
        textPaint.setShadowLayer(3f, 1f, 1f, 0x7f000000)
        if (context != null) {
            val a = context.obtainStyledAttributes(
                attrs,
                intArrayOf(
                    R.attr.color_live_icon,
                    R.attr.color_live_text
                )
            )
            // Index 0 is R.attr.color_live_icon for the bars, and index 1 is R.attr.color_live_text
            // for the text. White is used when either is absent.
            strokePaint.color = a.getColor(0, Color.WHITE)
            textPaint.color = a.getColor(1, Color.WHITE)
            a.recycle()
        }

        // get Bold Typeface
        textPaint.typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
        // positions of the bars and the text
        bar1X = ScreenUtils.dpToPx(5f).toFloat()
        bar2X = ScreenUtils.dpToPx(8f).toFloat()
        bar3X = ScreenUtils.dpToPx(11f).toFloat()
        textX = ScreenUtils.dpToPx(15f).toFloat()
        ScreenUtils.dpToPx(35f)
        defaultTextPadding = ScreenUtils.dpToPx(4f)
        barBottomY = ScreenUtils.dpToPx(12f).toFloat()
    }
}
