/*
 * A horizontal two-icon AR capture control: the left icon enters camera mode and the right icon is
 * for recording. dispatchDraw paints a translucent rounded background and, in recording mode, a
 * progress ring around the centre. The companion switchState sets `state`, then swaps icons,
 * margins and background bounds and starts the width animation for each transition. CaptureTimer
 * is a CountDownTimer that holds the button weakly, turns elapsed time into the ring angle and
 * posts STATE_RECORD_UNPRESSED when it finishes. Detaching cancels the timer and posts a reset to
 * idle.
 */
package com.torveria.duapp.modules.du_mall_common.widget.ar_3d

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.torveria.duapp.common.extension.findActivity
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.setClickListener
import app.display.ScreenUtils
import java.lang.ref.WeakReference
import kotlin.math.ceil

class Mall3dArCaptureButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {
    val leftIcon = ImageView(context, attrs)
    val rightIcon = ImageView(context, attrs)
    /**
     * Holds one of the companion STATE_ constants and starts idle; dispatchDraw draws the ring
     * only when it equals STATE_RECORDING_MODE.
     */
    var state = STATE_IDLE

    //按钮状态
    private var progress = 0f
    @JvmField
    internal var lastPressTime: Long = 0
    /**
     * A recording that ends sooner than this many milliseconds goes back to idle, and its timer is
     * cancelled.
     */
    private val minPressDuration: Long = 3000
    @JvmField
    internal val maxRecordDuration: Long = 30000
    /**
     * Overwritten in init from captureBgAlpha. circlePaint is lazy, so it picks up the attribute
     * value on its first draw.
     */
    private var bgAlpha = 50
    private val circleRect = RectF()
    private val circleRadius = ScreenUtils.dpToPx(39).toFloat()
    private val bgRadius = ScreenUtils.dpToPx(29).toFloat()
    /**
     * Android measures angles clockwise from 3 o'clock, so -90 starts the progress arc at 12
     * o'clock.
     */
    private val startAngle = -90f
    val bgPaint by lazy {
        Paint().apply {
            color = Color.WHITE
            // switchState restores this alpha to 125 whenever it resets the layout.
            alpha = 125
            isAntiAlias = true //设置抗锯齿
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    /**
     * Opaque stroke for the swept progress, drawn over circlePaint's translucent full ring of the
     * same 4dp width.
     */
    private val circleProcessPaint by lazy {
        Paint().apply {
            // 设置画笔颜色
            color = 0xFF25D4D8.toInt()
            alpha = 255
            // 设置抗锯齿
            isAntiAlias = true
            // 设置画笔宽度
            strokeWidth = ScreenUtils.dpToPx(4).toFloat()
            style = Paint.Style.STROKE
        }
    }

    private val circlePaint by lazy {
        Paint().apply {
            // 设置画笔颜色
            color = 0xFF25D4D8.toInt()
            alpha = bgAlpha
            // 设置抗锯齿
            isAntiAlias = true
            // 设置画笔宽度
            strokeWidth = ScreenUtils.dpToPx(4).toFloat()
            style = Paint.Style.STROKE
        }
    }
    /**
     * The centre (69dp, 41dp) is the middle of the background: 138/2 = 69 across and (12+70)/2 =
     * 41 down.
     */
    private val centerX = ScreenUtils.dpToPx(69).toFloat()
    private val centerY = ScreenUtils.dpToPx(41).toFloat()
    @JvmField
    internal var timer: CaptureTimer? = null

    //切换模式的属性动画 - start//
    private val screenRecordAnim by lazy {
        // Animates from 0 to 40dp over 300 ms; dispatchDraw hides the ring while it is running.
        ValueAnimator.ofFloat(0F, ScreenUtils.dpToPx(40).toFloat()).apply {
            duration = 300L
            addUpdateListener(CaptureButtonAnimationUpdater(this@Mall3dArCaptureButton))

            addListener(CaptureButtonAnimationEndListener(this@Mall3dArCaptureButton))
        }
    }
    /**
     * A mutable background rect, 138dp wide and 58dp tall from y=12; switchState resets its left
     * and right edges.
     */
    val bgRectF by lazy {
        RectF(
            0F,
            ScreenUtils.dpToPx(12).toFloat(),
            ScreenUtils.dpToPx(138).toFloat(),
            ScreenUtils.dpToPx(70).toFloat(),
        )
    }
    //切换模式的属性动画 - end//

    init {
        val typeArray = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.captureBgAlpha))
        bgAlpha = typeArray.getInt(0, 50)
        // The typed array must be recycled after reading; index 0 matches the single requested
        // attribute.
        typeArray.recycle()
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        leftIcon.setImageResource(R.drawable.mall_3d_ic_ar_camera)
        leftIcon.scaleType = ImageView.ScaleType.FIT_XY
        // Two 54dp icons plus margins of 2 and 26 take up 136dp, which fits inside the 138dp
        // background.
        val leftLayoutParams = LayoutParams(
            ScreenUtils.dpToPx(54),
            ScreenUtils.dpToPx(54)
        ).apply {
            leftMargin = ScreenUtils.dpToPx(2)
            rightMargin = ScreenUtils.dpToPx(26)
        }
        addView(leftIcon, leftLayoutParams)
        rightIcon.setImageResource(R.drawable.mall_3d_ic_ar_record)
        rightIcon.scaleType = ImageView.ScaleType.FIT_XY
        val rightLayout = LayoutParams(
            ScreenUtils.dpToPx(54),
            ScreenUtils.dpToPx(54)
        )
        addView(rightIcon, rightLayout)

        // Acts only in idle; post defers the state change until after click dispatch.
        leftIcon.setClickListener { if (state == STATE_IDLE) post { switchState(Mall3dArCaptureButton@ this@Mall3dArCaptureButton, STATE_CAMERA_MODE) } }
        rightIcon.setClickListener { findActivity()?.takeIf { isActivityAlive(it) }?.let {
            onCaptureClickInterceptor?.let {
            }
        } }
    }
    var onCaptureClickInterceptor: CaptureClickInterceptor?
        get() = null
        set(value) {}

    /**
     * The background is painted before super, so the child icons draw on top of it.
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvas.drawRoundRect(bgRectF, bgRadius, bgRadius, bgPaint)
        if (state == STATE_RECORDING_MODE) {
            if (!screenRecordAnim.isRunning) {
                canvas.drawCircle(centerX, centerY, circleRadius, circlePaint)
                // The ring bounds are rebuilt every frame: a 78dp square centred at (69dp, 41dp).
                circleRect.left = centerX - circleRadius
                circleRect.top = centerY - circleRadius
                circleRect.right = centerX + circleRadius
                circleRect.bottom = centerY + circleRadius
                // progress is the sweep in degrees; passing false draws only the arc, not a pie
                // wedge.
                canvas.drawArc(
                    circleRect, startAngle,
                    progress,
                    false, circleProcessPaint
                )
            }
        }
        super.dispatchDraw(canvas)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The posted reset may run after detach; switchState still assigns state but changes views
        // only if the activity check passes.
        post { switchState(Mall3dArCaptureButton@ this@Mall3dArCaptureButton, STATE_IDLE) }
        timer?.cancel()
        timer = null
    }

    class CaptureTimer(
        captureButton: Mall3dArCaptureButton,
        millisInFuture: Long,
        countDownInterval: Long
    ) :
        CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Each callback re-reads this reference and does nothing once the button has been
         * collected.
         */
        private val buttonRef = WeakReference<Mall3dArCaptureButton>(captureButton)
        private val totalDuration: Long = millisInFuture

        override fun onFinish() {
            // Posting runs the transition on the button's message queue rather than inside the
            // timer callback.
            buttonRef.get()?.apply { post { switchState(Mall3dArCaptureButton@ this@apply, STATE_RECORD_UNPRESSED) } }
            buttonRef.get()?.apply {  }
        }

        override fun onTick(millisUntilFinished: Long) {
            val remainingSeconds = ceil((millisUntilFinished / 1000.0f))

            // 将已录制的时长换算为进度弧的角度
            buttonRef.get()?.apply { progress = (totalDuration - millisUntilFinished) * 360.0f / totalDuration }
            buttonRef.get()?.invalidate()
            buttonRef.get()?.apply {  }
        }
    }

    interface CaptureClickInterceptor

    fun setOnCameraClickListener(listener: OnCameraClickListener) {
    }

    interface OnCameraClickListener

    companion object {
        const val STATE_IDLE = 1
        const val STATE_CAMERA_MODE = 2
        const val STATE_RECORDING_MODE = 3
        const val STATE_RECORD_UNPRESSED = 4
        /**
         * state is assigned first and unconditionally; icons, margins and paints change only
         * inside the alive-activity block.
         */
        fun switchState(b: Mall3dArCaptureButton, newState: Int) {
            val oldState = b.state
            b.state = newState
            //仅在存活的Activity中更新UI
            b.findActivity()?.takeIf { isActivityAlive(it) }?.let {
                val iconLeft = b.leftIcon
                val iconRight = b.rightIcon
                // Idle to camera only swaps the left icon's image.
                if (oldState == STATE_IDLE && b.state == STATE_CAMERA_MODE) {
                   //更新iconLeft
                    iconLeft.setImageResource(R.drawable.mall_3d_ic_ar_camera_do)
                } else if (oldState == STATE_IDLE && b.state == STATE_RECORDING_MODE) {
                    //更新iconRight
                    iconRight.setImageResource(R.drawable.mall_3d_ic_ar_screen_record)
                    (iconRight.layoutParams as? LinearLayout.LayoutParams)?.leftMargin = ScreenUtils.dpToPx(42)
                    iconLeft.visibility = View.GONE
                    b.screenRecordAnim.start()
                } 
                else if (oldState == STATE_RECORDING_MODE && b.state == STATE_RECORD_UNPRESSED) {
                    //finalize the task.
                    val recordLength = SystemClock.elapsedRealtime() - b.lastPressTime
                    if (recordLength < b.minPressDuration) { //less than 3s
                        b.post { switchState(b, STATE_IDLE) }
                        b.timer?.cancel()
                        b.timer = null
                    }
                    
                    //更新UI范围
                    b.bgRectF.left = 0f
                    b.bgRectF.right = ScreenUtils.dpToPx(138).toFloat()
                    (iconLeft.layoutParams as? LinearLayout.LayoutParams)?.leftMargin = ScreenUtils.dpToPx(2)
                    (iconLeft.layoutParams as? LinearLayout.LayoutParams)?.rightMargin = ScreenUtils.dpToPx(26)
                    (iconRight.layoutParams as? LinearLayout.LayoutParams)?.leftMargin = 0
                    
                    iconLeft.visibility = View.VISIBLE
                    iconRight.setImageResource(R.drawable.mall_3d_ic_ar_record)
                    b.bgPaint.alpha = 125
                    b.invalidate()
                }
                else if (b.state == STATE_IDLE) {
                    
                    //更新UI范围
                    b.bgRectF.left = 0f
                    b.bgRectF.right = ScreenUtils.dpToPx(138).toFloat()
                    iconLeft.visibility = View.VISIBLE
                    iconLeft.setImageResource(R.drawable.mall_3d_ic_ar_camera)
                    iconRight.setImageResource(R.drawable.mall_3d_ic_ar_record)
                    (iconLeft.layoutParams as? LinearLayout.LayoutParams)?.leftMargin = ScreenUtils.dpToPx(2)
                    (iconLeft.layoutParams as? LinearLayout.LayoutParams)?.rightMargin = ScreenUtils.dpToPx(26)
                    (iconRight.layoutParams as? LinearLayout.LayoutParams)?.leftMargin = 0
                    b.bgPaint.alpha = 125
                }
                // Margin changes on existing layoutParams only take effect after a layout pass.
                b.requestLayout()
            }
        }

        /**
         * Returns the live bgRectF, so any edits a caller makes change what dispatchDraw paints.
         */
        fun getCircleRectOf(b: Mall3dArCaptureButton) = b.bgRectF

        /**
         * Returns the shared paint; an alpha set here persists until switchState resets it to 125.
         */
        @JvmStatic
        fun getBgPaintOf(b: Mall3dArCaptureButton) = b.bgPaint
    }
}
