/*
 * Shows a single content child as a drop-down panel that slides in from above over a black mask
 * that fades in, and slides it back up to hide it. The view stays GONE until a show request,
 * animates the content's translationY and the mask's alpha together, and goes GONE again once a
 * hide slide ends. A mask tap only calls dismissListener, and only while mask dismissal is
 * enabled; hiding itself comes only from setVisible or animateDropDown. Inside a React context the
 * view sizes and places only the mask, and the content child keeps the position React's layout
 * gives it.
 */
package com.torveria.duapp.modules.rn.views.dropdown

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.facebook.react.bridge.ReactContext

/**
 * @description RN弹框
 */
class AnimateDropDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Set as soon as a show or hide animation starts, not when it ends; animateDropDown compares
     * against it to drop repeated requests.
     */
    var shown = false
    @JvmField
    val maskView: View = View(context)
    @JvmField
    var dismissListener: DismissListener? = null
    var mContentView: View? = null
    private var maskAlpha: Float = 0.6f
    /**
     * Set on the first show so the content is moved to its hidden offset once; later shows start
     * from wherever the last hide left it.
     */
    private var hadInit = false

    // 是否允许点击mask以dismiss弹层
    private var maskToDimiss = true
    /**
     * Fixed at construction; switches onMeasure and onLayout between the React path and the normal
     * FrameLayout path.
     */
    private val inReactContext: Boolean

    init {
        inReactContext = context is ReactContext
        visibility = GONE
        maskView.setBackgroundColor(Color.BLACK)
        maskView.alpha = 0F
        // The mask is always the first child and matches the parent's size; onViewAdded skips it
        // so it never counts as the content.
        addView(maskView, -1, -1)
        maskView.setOnClickListener {
            if (maskToDimiss) {
                dismissListener?.onDismiss()
            }
        }
        clipToOutline = true
    }

    // 按当前尺寸重新measure并layout自身
    private val mLayoutRunnable: (() -> Unit)? = {
        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        layout(left, top, right, bottom)
    }

    protected override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        ///如果使用了RN,需要自己layout mask
        if (inReactContext) {
            // Only the mask is placed here; the content child keeps the position React's layout
            // gave it.
            maskView.layout(0, 0, maskView.measuredWidth, maskView.measuredHeight)
        } else {
            super.onLayout(changed, left, top, right, bottom)
        }
    }

    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        ///如果使用了RN,需要自己measure mask
        if (inReactContext) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = MeasureSpec.getSize(heightMeasureSpec)
            // The mask gets the same specs this view received, so it covers the whole area.
            maskView.measure(widthMeasureSpec, heightMeasureSpec)
            setMeasuredDimension(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onViewAdded(child: View) {
        ///Ignore mask
        if (child == maskView) {
            return
        }
        if (mContentView != null) {
            // A second content child is rejected, because setVisible and the animations act on
            // exactly one.
            throw RuntimeException("AnimateDropDownView can not add more than one child view")
        }
        mContentView = child
        // Clickable content consumes taps, so they do not fall through to the mask and trigger
        // dismissal.
        mContentView!!.isClickable = true
        mContentView!!.bringToFront()
        super.onViewAdded(child)
    }

    override fun requestLayout() {
        // Each call also posts mLayoutRunnable, which re-measures and lays this view out at its
        // current size; during construction, including the addView in init, that property is still
        // null, so nothing is posted.
        super.requestLayout()
        // 父类构造期间调用时尚未初始化
        mLayoutRunnable?.let { post(it) }
    }

    companion object {
        @JvmField
        val fastOutSlowInInterpolator = FastOutSlowInInterpolator()
        val linearOutSlowInInterpolator = LinearOutSlowInInterpolator()
    }

    fun setMaskToDismiss(maskToDismiss: Boolean) {
        maskToDimiss = maskToDismiss
    }

    /**
     * 设置遮罩的透明度
     *
     * @param opacity 遮罩的透明度
     */
    fun setMaskOpacity(opacity: Float) {
        maskAlpha = opacity
        // While the panel is hidden, the new opacity is only stored and takes effect on the next
        // show.
        if (shown) {
            maskView.alpha = opacity
        }
    }

    /**
     * 设置弹层是否展示
     *
     * @param isVisible 是否展示
     */
    fun setVisible(isVisible: Boolean) {
        mContentView?.let {
            animateDropDown(it, isVisible)
        }
    }

    fun animateDropDown(view: View, show: Boolean) {
        if (show == shown) {
            return
        }

        visibility = VISIBLE
        // A height of 0 means the content is not laid out yet, so it is kept INVISIBLE and the
        // call is retried in a later message-loop pass until a height is known.
        if (view.height == 0) {
            ///因为Measure以及layout是异步的，会导致getHeight()为0，所以初始化要放在layout之后
            view.visibility = INVISIBLE
            post { animateDropDown(view, show) }
            return
        }

        val interpolator = if (show) {
            fastOutSlowInInterpolator
        } else {
            linearOutSlowInInterpolator
        }
        val duration = if (show) {
            300L
        } else {
            200L
        }

        view.visibility = VISIBLE
        // The hidden offset is one content height above the top. For example, a height of 400
        // gives -400: show animates from -400 to 0, and hide from 0 to -400.
        val top = -view.height.toFloat()
        val end = if (show) 0f else top
        if (show && !hadInit) {
            hadInit = true
            view.translationY = top
        }
        view.animate()
            .translationY(end)
            .setDuration(duration)
            .withLayer()
            .setInterpolator(interpolator)
            .withEndAction {
                // The end actions pin the final values; on hide, the whole view goes GONE only
                // after the slide finishes.
                view.translationY = end
                if (!show) {
                    visibility = GONE
                }
            }
        val alpha = if (show)
            maskAlpha
        else
            0.0f
        maskView.animate()
            .alpha(alpha)
            .setDuration(duration)
            .setInterpolator(interpolator)
            .withLayer()
            .withEndAction {
                maskView.alpha = alpha
            }
        // This is set before the animations run, so a call with the same flag during an animation
        // returns early.
        shown = show
    }

    fun setDismissListener(dismissListener: DismissListener) {
        this.dismissListener = dismissListener
    }

    interface DismissListener {
        fun onDismiss()
    }
}
