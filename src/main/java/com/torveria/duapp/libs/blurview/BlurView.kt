/*
 * A FrameLayout that owns a BlurController. Its draw, attach, detach, size and rotation overrides
 * only pass through to FrameLayout. Its only behaviour of its own is setFallbackBg, which sets a
 * background drawable when BlurTarget reports no RenderNode support.
 */
package com.torveria.duapp.libs.blurview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.blur.BlurController

/**
 * A FrameLayout used together with [BlurTarget].
 */
class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * A controller is created for each view and exposed as a public field. None of the methods
     * shown here use it.
     */
    @JvmField
    val blurHelper = BlurController()

    init {
        // Styled attributes are read but their values are not used
        val typedArray = context.obtainStyledAttributes(
            attrs, intArrayOf(2130968738, 2130968748, 2130968749, 2130969126), defStyleAttr,
            0
        )
        // These indices are positions in the attribute id array passed above. Index 1 is the
        // second id, 2 is the third, 0 is the first and 3 is the fourth.
        typedArray.getColor(1, 0)
        typedArray.getFloat(2, 0f)
        typedArray.getDimension(0, 0f)
        typedArray.getDrawable(3)
        // The TypedArray must not be read after recycle, so this call stays last.
        typedArray.recycle()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * 当前无实际效果。
     */
    fun setBlurAutoUpdateInvalidate(enabled: Boolean) {
    }

    /**
     * 不支持 RenderNode 模糊时，为本 View 设置兜底背景。
     *
     * @param fallbackBgResId 兜底背景的资源id
     */
    fun setFallbackBg(fallbackBgResId: Int) {
        // On API 31 and above, this call does nothing and any existing background is kept.
        if (!BlurTarget.supportsRenderNodeBlur) {
            // If no drawable is returned, the current background is left unchanged.
            ContextCompat.getDrawable(context, fallbackBgResId)?.let { background ->
                this.background = background
            }
        }
    }

    override fun setRotation(rotation: Float) {
        super.setRotation(rotation)
    }
}
