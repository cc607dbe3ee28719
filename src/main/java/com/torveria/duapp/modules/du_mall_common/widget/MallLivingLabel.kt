/*
 * Draws a fixed-size label made of three narrow rounded bars that rise and fall beside a line of
 * text taken from a string resource. Three infinitely reversing ValueAnimators each write one
 * bar's top edge into a field and call invalidate. onDraw rebuilds the bar rectangles from those
 * fields on every draw. Animation runs only while supportAnim is true. startAnimations and
 * stopAnimations are called from that setter, from window attach and detach, and from lifecycle
 * pause and resume, and the animating flag keeps repeated start calls from starting the animators
 * again.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import android.animation.Animator
import android.animation.ValueAnimator
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.utils.DrawableUtils
import app.display.ScreenUtils

class MallLivingLabel : View, LifecycleObserver {

    private val text = getStringRes(2131756210)
    /**
     * Each bar is this wide. With lefts of 5, 8 and 11 (in dp as passed to dpToPx), the bars span
     * 5–7, 8–10 and 11–13, so there is a gap of 1 between neighbours.
     */
    val barWidth = ScreenUtils.dpToPx(2f).toFloat()
    /**
     * Scale for the animated tops: each animator's fraction is multiplied by this, so a fraction
     * of 0.2 puts a top at 1.6 (in dp) and a fraction of 1 puts it at 8.
     */
    @JvmField
    val barHeight = ScreenUtils.dpToPx(8f).toFloat()
    private val barPaint = Paint()
    private val textPaint = Paint()
    private val barOne = RectF()
    private val barTwo = RectF()
    private val barThree = RectF()

    private val barOneLeft = ScreenUtils.dpToPx(5f).toFloat()
    private val barTwoLeft = ScreenUtils.dpToPx(8f).toFloat()
    private val barThreeLeft = ScreenUtils.dpToPx(11f).toFloat()

    /**
     * These tops are written by the animators and their end and cancel listeners, and read by
     * onDraw. The bottoms are fixed, so a smaller top means a taller bar.
     */
    @JvmField
    internal var barOneTop = 0f
    @JvmField
    internal var barTwoTop = 0f
    @JvmField
    internal var barThreeTop = 0f

    /**
     * The text starts 2 past the third bar's right edge, which is at 13.
     */
    private val textLeft = ScreenUtils.dpToPx(15f).toFloat()

    @JvmField
    val start = ScreenUtils.dpToPx(12f).toFloat()
    /**
     * Used as the bottom of all three bars and as the text baseline in onDraw, so the bars stand
     * on the text's line, 4 above the lower edge of the 16-high view.
     */
    private val bottom = ScreenUtils.dpToPx(12f).toFloat()

    /**
     * Makes startAnimations run at most once until stopAnimations clears this flag, even though
     * the setter, attach and resume all call it.
     */
    private var animating = false
    /**
     * The initializer writes the backing field directly, so neither the setter nor startAnimations
     * runs during construction.
     */
    var supportAnim: Boolean = false
        set(value) {
            // Stored before starting because startAnimations re-reads supportAnim. If this were
            // stored afterwards, the first call would see the old false and return without
            // starting anything.
            field = value
            if (value) {
                startAnimations()
            } else {
                stopAnimations()
            }
        }

    private var firstAnimator: ValueAnimator? = null
    private var secondAnimator: ValueAnimator? = null
    private var thirdAnimator: ValueAnimator? = null

    /**
     * The result of super.onMeasure is replaced without consulting the specs. Width is the text
     * start plus the measured text width plus 3, and height is a fixed 16; for text measuring 20
     * (in dp), the width is 15 + 20 + 3 = 38.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = textLeft + textPaint.measureText(text) + ScreenUtils.dpToPx(3f)

        setMeasuredDimension(width.toInt(), ScreenUtils.dpToPx(16f))
    }

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {

        background = DrawableUtils.createGradientDrawable(
            0xff2b2c3c.toInt(), ScreenUtils.dpToPx(1).toFloat(), false, 0, 0, null, null, 505)

        barPaint.let {
            it.isAntiAlias = true
            it.style = Paint.Style.FILL
            it.color = 0xff06c2c3.toInt()
        }

        textPaint.let {
            it.style = Paint.Style.FILL
            it.color = Color.WHITE
            it.textSize = ScreenUtils.dpToPx(10f).toFloat()
            it.isAntiAlias = true
            // A null typeface leaves the paint on the default typeface.
            it.typeface = null
        }

        // All three animators are still null at this point, so the check passes and each branch
        // below builds its animator exactly once. None of them is started until startAnimations.
        if (firstAnimator?.isRunning != true &&
            secondAnimator?.isRunning != true &&
            thirdAnimator?.isRunning != true) {

            if (firstAnimator == null) {
                // Bar one moves from 1 to 0.2 of barHeight, so its top goes from 8 to 1.6. With
                // the bottom at 12, the bar grows from 4 to 10.4 high and back.
                firstAnimator = ValueAnimator.ofFloat(1f, 0.2f)
                firstAnimator?.addUpdateListener {
                    barOneTop = (it.animatedValue as Float) * barHeight
                    invalidate()
                }

                firstAnimator?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    // End and cancel both put bar one back at its resting top of 5 (height 7), so
                    // a stopped label shows a fixed pattern rather than whatever frame was last
                    // drawn.
                    override fun onAnimationEnd(animation: Animator) {
                        barOneTop = ScreenUtils.dpToPx(5f).toFloat()
                        invalidate()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        barOneTop = ScreenUtils.dpToPx(5f).toFloat()
                        invalidate()
                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })

                // The starting top equals the value the listeners restore, so the bar looks the
                // same before the first start as after any stop.
                barOneTop = ScreenUtils.dpToPx(5f).toFloat()
                firstAnimator?.duration = 500
                // INFINITE with REVERSE makes the value swing back and forth without ending. The
                // durations 500, 350 and 500 ms differ, so bar three moves out of step with the
                // other two.
                firstAnimator?.repeatCount = ValueAnimator.INFINITE
                firstAnimator?.repeatMode = ValueAnimator.REVERSE
            }

            if (secondAnimator == null) {
                // This animator drives barThreeTop from 0.3 to 1 of barHeight, a top moving from
                // 2.4 to 8 (bar height 9.6 down to 4). Its resting top is 3, giving a height of 9.
                secondAnimator = ValueAnimator.ofFloat(0.3f, 1f)
                secondAnimator?.addUpdateListener {
                    barThreeTop = (it.animatedValue as Float) * barHeight
                    invalidate()
                }
                secondAnimator?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        barThreeTop = ScreenUtils.dpToPx(3f).toFloat()
                        invalidate()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        barThreeTop = ScreenUtils.dpToPx(3f).toFloat()
                        invalidate()
                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
                barThreeTop = ScreenUtils.dpToPx(3f).toFloat()
                secondAnimator?.duration = 350
                secondAnimator?.repeatCount = ValueAnimator.INFINITE
                secondAnimator?.repeatMode = ValueAnimator.REVERSE
            }

            if (thirdAnimator == null) {
                // This animator drives barTwoTop, the middle bar, from 0.2 to 1 of barHeight (top
                // 1.6 to 8). Its resting top is 7, which makes it the shortest bar at rest, with
                // height 5.
                thirdAnimator = ValueAnimator.ofFloat(0.2f, 1f)
                thirdAnimator?.addUpdateListener {
                    barTwoTop = (it.animatedValue as Float) * barHeight
                    invalidate()
                }

                thirdAnimator?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        barTwoTop = ScreenUtils.dpToPx(7f).toFloat()
                        invalidate()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        barTwoTop = ScreenUtils.dpToPx(7f).toFloat()
                        invalidate()
                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })

                barTwoTop = ScreenUtils.dpToPx(7f).toFloat()
                thirdAnimator?.duration = 500
                thirdAnimator?.repeatCount = ValueAnimator.INFINITE
                thirdAnimator?.repeatMode = ValueAnimator.REVERSE
            }

        }

    }

    /**
     * Clears the flag so a later start can run again. Cancelling a running ValueAnimator calls
     * onAnimationCancel and then onAnimationEnd, so each listener resets its bar to the resting
     * top and redraws.
     */
    fun stopAnimations() {
        animating = false
        firstAnimator?.cancel()
        secondAnimator?.cancel()
        thirdAnimator?.cancel()
    }

    /**
     * Returns without doing anything unless supportAnim is on and animating is false.
     * ViewLifecycleHelper.bindLifecycle is called on every real start, but unbindLifecycle is
     * called only on detach.
     */
    fun startAnimations() {
        if (supportAnim && !animating) {
            ViewLifecycleHelper.bindLifecycle(this)
            firstAnimator?.start()
            secondAnimator?.start()
            thirdAnimator?.start()
            // Set after starting, so any further call returns at the guard instead of calling
            // start on the animators again.
            animating = true
        }
    }

    /**
     * Pause stops the animators and resets the bars. Resume restarts them only if supportAnim is
     * still on, since it goes through the same guard.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        stopAnimations()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        startAnimations()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Asks for a redraw on the next animation frame, so the resting bars appear even when
        // supportAnim is off and no animator calls invalidate.
        postInvalidateOnAnimation()
        startAnimations()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewLifecycleHelper.unbindLifecycle(this)
        // Stopping here keeps the infinite animators from calling invalidate on a view that is no
        // longer in a window.
        stopAnimations()
    }

    /**
     * All three rectangles are rebuilt from the current tops on each draw. Only the tops ever
     * change; left, right and bottom come from fixed fields.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        barOne.let {
            it.left = barOneLeft
            it.top = barOneTop
            it.right = barOneLeft + barWidth
            it.bottom = bottom
        }
        barTwo.let {
            it.left = barTwoLeft
            it.top = barTwoTop
            it.right = barTwoLeft + barWidth
            it.bottom = bottom
        }
        barThree.let {
            it.left = barThreeLeft
            it.top = barThreeTop
            it.right = barThreeLeft + barWidth
            it.bottom = bottom
        }

        //先画道具
        canvas.drawRoundRect(barOne, ScreenUtils.dpToPx(0.5f) / 1f, ScreenUtils.dpToPx(0.5f) / 1f, barPaint)
        // Each corner radius is dpToPx(0.5f) divided by 1f, which only turns the value into a
        // Float for drawRoundRect.
        canvas.drawRoundRect(barTwo, ScreenUtils.dpToPx(0.5f) / 1f, ScreenUtils.dpToPx(0.5f) / 1f, barPaint)
        canvas.drawRoundRect(barThree, ScreenUtils.dpToPx(0.5f) / 1f, ScreenUtils.dpToPx(0.5f) / 1f, barPaint)

        //再画文案
        canvas.drawText(text, textLeft, bottom, textPaint)
    }

}
