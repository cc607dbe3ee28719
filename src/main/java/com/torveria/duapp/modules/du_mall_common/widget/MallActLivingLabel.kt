/*
 * Draws three thin vertical bars followed by a line of text, sizes itself to that text, and can
 * animate the bars. Three infinitely reversing ValueAnimators are built once in init, and each
 * gets an update listener constructed with this view. onDraw reads the public leftBarTop,
 * middleBarTop and rightBarTop fields for the bar tops, while every bottom stays fixed. Animation
 * runs only while supportAnim is true. The animating flag keeps startAnimation from repeating
 * across the setter, window attach and lifecycle resume, and detach or pause cancels all three
 * animators.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.dialog.MallAnimatorUpdateListener
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import app.display.ScreenUtils

/**
 * 商城活动动态标签
 * 条形标签，动态变换，显示当前会场活动状态
 */
class MallActLivingLabel @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), LifecycleObserver {
    /**
     * Changing text calls requestLayout because onMeasure derives the view's width from the text's
     * measured width.
     */
    var text: String = getStringRes(R.string.du_mall_common_activitying)
        set(value) {
            field = value
            requestLayout()
        }

    @JvmField val start: Float = ScreenUtils.dpToPx(12f).toFloat()
    /**
     * 条形的高度
     */
    @JvmField val barHeight: Float = ScreenUtils.dpToPx(8f).toFloat()
    val barWidth: Float = ScreenUtils.dpToPx(2f).toFloat()
    /**
     * Bars sit at 0, 3 and 6dp and are 2dp wide, which leaves 1dp between them and 2dp before the
     * text at 10dp.
     */
    private val leftBarLeft: Float = ScreenUtils.dpToPx(0f).toFloat()
    private val middleBarLeft: Float = ScreenUtils.dpToPx(3f).toFloat()
    private val rightBarLeft: Float = ScreenUtils.dpToPx(6f).toFloat()
    private val textStart: Float = ScreenUtils.dpToPx(10f).toFloat()
    /**
     * Shared bottom for all bars and the text baseline in onDraw, so the text sits on the same
     * line the bars stand on.
     */
    private val barBottom: Float = ScreenUtils.dpToPx(12f).toFloat()

    private val barPaint = Paint()
    private val textPaint = Paint()

    /**
     * 是否支持动画
     */
    var supportAnim: Boolean = false
        set(value) {
            field = value
            // Setting true starts the animators right away. It still goes through startAnimation's
            // guard, so setting true twice does not restart them.
            if (value) {
                startAnimation()
            } else {
                stopAnimation()
            }
        }

    private val leftBar: RectF = RectF()
    private val middleBar: RectF = RectF()
    private val rightBar: RectF = RectF()
    private var animating = false
    private var leftBarAnimator: ValueAnimator? = null
    private var middleBarAnimator: ValueAnimator? = null
    private var rightBarAnimator: ValueAnimator? = null
    @JvmField var leftBarTop: Float = 0f
    @JvmField var middleBarTop: Float = 0f
    @JvmField var rightBarTop: Float = 0f

    init {
        barPaint.isAntiAlias = true
        barPaint.style = Paint.Style.FILL
        barPaint.color = 0xFF06C2C3.toInt()

        textPaint.style = Paint.Style.FILL
        textPaint.color = 0xF006C2C3.toInt()
        textPaint.textSize = ScreenUtils.dpToPx(9).toFloat()
        textPaint.isAntiAlias = true
        textPaint.typeface = null

        // When init runs all three animators are still null, so these checks always pass and each
        // animator is created once per view.
        if (leftBarAnimator == null || leftBarAnimator?.isRunning == false) {
            if (middleBarAnimator == null || middleBarAnimator?.isRunning == false) {
                if (rightBarAnimator == null || rightBarAnimator?.isRunning == false) {
                    if (leftBarAnimator == null) {
                        // The left bar runs 1 to 0.2 over 500 ms, the right bar 0.2 to 1 over 500
                        // ms, and the middle 0.3 to 1 over 350 ms. With REVERSE and INFINITE each
                        // swings back and forth, and the shorter middle duration drifts out of
                        // phase with the outer two.
                        leftBarAnimator = ValueAnimator.ofFloat(1f, 0.2f)
                        leftBarAnimator?.addUpdateListener(MallAnimatorUpdateListener(this, 1))
                        leftBarAnimator?.addListener(MallActLivingLabelLeftBarResetListener(this))
                        // Starting tops of 5, 3 and 7dp against the 12dp bottom give bars 7, 9 and
                        // 5dp tall before any animation runs.
                        leftBarTop = ScreenUtils.dpToPx(5F).toFloat()

                        leftBarAnimator?.duration = 500
                        leftBarAnimator?.repeatCount = ValueAnimator.INFINITE
                        // reverses
                        leftBarAnimator?.repeatMode = ValueAnimator.REVERSE
                    }
                    if (middleBarAnimator == null) {
                        middleBarAnimator = ValueAnimator.ofFloat(0.3f, 1f)
                        middleBarAnimator?.addUpdateListener(MallActLivingLabelMiddleBarUpdater(this))
                        middleBarAnimator?.addListener(MallActLivingLabelMiddleBarResetListener(this))
                        middleBarTop = ScreenUtils.dpToPx(3F).toFloat()

                        middleBarAnimator?.duration = 350
                        middleBarAnimator?.repeatCount = ValueAnimator.INFINITE
                        // reverses
                        middleBarAnimator?.repeatMode = ValueAnimator.REVERSE
                    }
                    if (rightBarAnimator == null) {
                        rightBarAnimator = ValueAnimator.ofFloat(0.2f, 1f)
                        rightBarAnimator?.addUpdateListener(MallActLivingLabelRightBarUpdater(this))
                        rightBarAnimator?.addListener(MallActLivingLabelRightBarResetListener(this))
                        rightBarTop = ScreenUtils.dpToPx(7F).toFloat()

                        rightBarAnimator?.duration = 500
                        rightBarAnimator?.repeatCount = ValueAnimator.INFINITE
                        // reverses
                        rightBarAnimator?.repeatMode = ValueAnimator.REVERSE
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width ignores the incoming specs and is textStart plus the text's width, e.g. 30 px plus
        // 40 px gives 70 px. Height is always 16dp converted to pixels.
        val totalRight = (textStart + textPaint.measureText(text)).toInt()
        val totalHeight = ScreenUtils.dpToPx(16f)
        setMeasuredDimension(totalRight, totalHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Rects are refilled on every draw from the current top fields, so changes to leftBarTop,
        // middleBarTop or rightBarTop show on the next frame.
        leftBar.left = leftBarLeft
        leftBar.top = leftBarTop
        leftBar.right = leftBarLeft + barWidth
        leftBar.bottom = barBottom

        middleBar.left = middleBarLeft
        middleBar.top = middleBarTop
        middleBar.right = middleBarLeft + barWidth
        middleBar.bottom = barBottom

        rightBar.left = rightBarLeft
        rightBar.top = rightBarTop
        rightBar.right = rightBarLeft + barWidth
        rightBar.bottom = barBottom

        canvas.drawRoundRect(
            leftBar,
            ScreenUtils.dpToPx(0.5f) / 1f,
            ScreenUtils.dpToPx(0.5f) / 1f,
            barPaint
        )
        canvas.drawRoundRect(
            middleBar,
            ScreenUtils.dpToPx(0.5f) / 1f,
            ScreenUtils.dpToPx(0.5f) / 1f,
            barPaint
        )
        canvas.drawRoundRect(
            rightBar,
            ScreenUtils.dpToPx(0.5f) / 1f,
            ScreenUtils.dpToPx(0.5f) / 1f,
            barPaint
        )
        canvas.drawText(text, textStart, barBottom, textPaint)
    }

    fun stopAnimation() {
        // Clearing animating lets a later startAnimation start the animators again.
        this.animating = false
        leftBarAnimator?.cancel()
        middleBarAnimator?.cancel()
        rightBarAnimator?.cancel()
    }

    fun startAnimation() {
        // Requires supportAnim, so attach and resume do nothing for a label that never enabled
        // animation. The animating flag prevents a second register call and restart while the
        // animators are already running.
        if (supportAnim && !animating) {
            ViewLifecycleHelper.register(this)
            leftBarAnimator?.start()
            middleBarAnimator?.start()
            rightBarAnimator?.start()
            animating = true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        postInvalidateOnAnimation()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewLifecycleHelper.unregister(this)
        stopAnimation()
    }

    /**
     * These handlers are reached through lifecycle events. Resume restarts the animators only when
     * supportAnim is true and they are not already running.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        stopAnimation()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        startAnimation()
    }
}
