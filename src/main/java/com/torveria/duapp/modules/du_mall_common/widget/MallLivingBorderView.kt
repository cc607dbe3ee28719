/*
 * A pulsing ring made of two equal, centred child views that share the same gradient colours. The
 * outer ring stays still, while breathView is scaled from 1 to 1.25 over and over. The animation
 * is driven by lifecycle callbacks when a lifecycle owner is found, and otherwise is started on
 * attach. It also stops on detach and follows VISIBLE and GONE. startBreathing always stops any
 * earlier animator first, so repeated starts don't stack. setBreathSize rebuilds both rings at a
 * new size with thinner drawables.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.modules.du_mall_common.utils.RoundCornerClipDrawable
import app.display.ScreenUtils

/**
 * 直播呼吸框
 */
class MallLivingBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    /**
     * Added before breathView, so the pulsing view is drawn on top of it.
     */
    private val outerRingView = View(context)
    private val breathView = View(context)

    /**
     * Null until the first startBreathing; until then stopBreathing's safe calls do nothing.
     */
    private var breathAnimator: ObjectAnimator? = null

    @JvmField
    internal var borderWidth = 0f
    /**
     * The two gradient stops, top to bottom, used by every ring drawable built here.
     */
    private val borderColors =
        intArrayOf(-1509491716, -1508851005)
    private var outerDrawable: RoundCornerClipDrawable? = null
    private var innerDrawable: RoundCornerClipDrawable? = null

    init {
        ViewLifecycleHelper.observeLifecycle(this)
        // 圈圈的尺寸
        val borderSize = ScreenUtils.dpToPxRounded(30)
        val roundBorderSize = ScreenUtils.dpToPxRounded(3f)
        borderWidth = ScreenUtils.dpToPxRounded(3f).toFloat()
        outerDrawable = RoundCornerClipDrawable(roundBorderSize.toFloat())
        innerDrawable = RoundCornerClipDrawable(borderWidth)
        outerDrawable?.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        innerDrawable?.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        outerDrawable?.colors = borderColors
        innerDrawable?.colors = borderColors
        addBorderViews(borderSize)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // When a lifecycle owner exists, onResume and onPause start and stop the animation
        // instead, so it is not started here.
        if (ViewLifecycleHelper.findLifecycleOwner(this) == null) {
            startBreathing()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        stopBreathing()
    }

    override fun onResume(owner: LifecycleOwner) {
        startBreathing()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopBreathing()
    }

    fun startBreathing() {
        stopBreathing()
        // ObjectAnimator resolves these names to setScaleX and setScaleY on breathView, which
        // scale around the view's pivot.
        val scaleX = PropertyValuesHolder.ofFloat("ScaleX", 1.0f, 1.25f)
        val scaleY = PropertyValuesHolder.ofFloat("ScaleY", 1.0f, 1.25f)
        breathAnimator = ObjectAnimator.ofPropertyValuesHolder(breathView, scaleX, scaleY)
        breathAnimator?.addUpdateListener(
            ViewAnimationUpdater(0, this)
        )
        breathAnimator?.duration = 1000
        // -1 is ObjectAnimator.INFINITE: the pulse repeats until cancel.
        breathAnimator?.repeatCount = -1
        breathAnimator?.start()
    }


    private fun stopBreathing() {
        breathAnimator?.removeAllListeners()
        // cancel stops at the current value, so breathView can stay partly scaled until the next
        // start.
        breathAnimator?.cancel()
    }

    /**
     * Thins both rings to 1.5 dp and updates borderWidth. The corner radius comes from
     * breathView's current laid-out width, which setBreathSize then overrides through
     * addBorderViews.
     */
    private fun setBorderSize(avatarSize: Int) {
        // 呼吸动画宽度 1.5dp
        val roundBorderSize = ScreenUtils.dpToPxRounded(1.5f).toFloat()
        borderWidth = roundBorderSize
        createInnerDrawable(roundBorderSize)
        // 重新创建一个新 outerDrawable
        val outerDrawable = RoundCornerClipDrawable(roundBorderSize)
        this.outerDrawable = outerDrawable
        outerDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        outerDrawable.colors = borderColors
        outerDrawable.cornerRadius = breathView.width.toFloat()
        outerRingView.background = outerDrawable
        outerRingView.invalidate()
    }

    fun addBorderViews(avatarSize: Int) {
        // A zero or negative size adds no children, so nothing is shown.
        if (avatarSize <= 0) {
            return
        }
        // 动态设置宽高
        val params = LayoutParams(avatarSize, avatarSize)
        // 动态设置圆角
        outerDrawable?.cornerRadius = avatarSize.toFloat()
        innerDrawable?.cornerRadius = avatarSize.toFloat()
        // 设置 Drawable
        params.gravity = Gravity.CENTER
        outerRingView.background = outerDrawable
        breathView.background = innerDrawable
        // 添加呼吸框/动画
        addView(outerRingView, params)
        addView(breathView, params)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Only VISIBLE and GONE are handled; other values leave the animator as it is.
        when (visibility) {
            View.VISIBLE -> {
                startBreathing()
            }

            View.GONE -> {
                stopBreathing()
            }
        }
    }

    fun setBreathSize(size: Int) {
        if (this.childCount > 0) {
            // The old ring views must be removed first, because adding a view that already has a
            // parent throws IllegalStateException.
            this.removeAllViews()
        }
        setBorderSize(size)
        addBorderViews(size)
    }

    /**
     * 创建内层 Drawable
     */
    /** The breathing ring narrows as it grows: the inner ring is rebuilt [width] wide. */
    fun updateBorderWidth(width: Float) {
        // Only the pulsing ring's drawable is replaced; the outer ring and borderWidth stay as
        // they are.
        createInnerDrawable(width)
    }

    private fun createInnerDrawable(roundBorderSize: Float) {
        // 重新创建一个新 innerDrawable
        val innerDrawable = RoundCornerClipDrawable(roundBorderSize)
        this.innerDrawable = innerDrawable
        innerDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        innerDrawable.colors = borderColors
        // Uses the last laid-out width of breathView, which is 0 before the first layout.
        innerDrawable.cornerRadius = breathView.width.toFloat()
        breathView.background = innerDrawable
        breathView.invalidate()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
