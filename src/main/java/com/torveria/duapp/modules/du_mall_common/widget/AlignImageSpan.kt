/*
 * Draws a fixed-size image inside text as a span, with its width and height in px, optional left
 * and right padding and a vertical offset. Until a bitmap is set it shows a placeholder
 * ColorDrawable. At construction, a bitmap already held in ImageSpanBitmapMemoryCache under the
 * url's key is wrapped and used instead when the AB switch allows. getSize and draw both read
 * getDisplayDrawable, so the reserved width and the painted image come from the same bounds. For
 * centred alignment, getSize also rewrites the line's font metrics so the line fits the image.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.modules.du_mall_common.extension.ImageSpanBitmapCacheKey
import com.torveria.duapp.modules.du_mall_common.extension.ImageSpanBitmapCropParams
import com.torveria.duapp.modules.du_mall_common.extension.ImageSpanBitmapMemoryCache
import com.torveria.duapp.modules.du_mall_common.extension.findLifecycleOwner
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 *
 *   说明：
 *   自定义封装的ImageSpan
 *   width height单位为px
 */
class AlignImageSpan @JvmOverloads constructor(
    @JvmField
    internal val textView: TextView,
    internal val width: Int,
    internal val height: Int,
    internal val url: String,
    align: Int = DynamicDrawableSpan.ALIGN_CENTER,
    private val verticalOffset: Int = 0
) : ImageSpan(ColorDrawable(), align) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Weak hold on the drawable that getDisplayDrawable falls back to when no bitmap is set; it is
     * refilled from the span's drawable whenever it has been cleared.
     */
    private var drawableRef: WeakReference<Drawable>? = null

    /**
     * Both paddings are added to the span width in getSize, but only leftPadding shifts the image
     * in draw, so rightPadding only leaves space after it.
     */
    var leftPadding = 0

    var rightPadding = 0

    internal val cornerRadius = 0f

    internal val strokeWidth = 0
    internal val useStroke = false

    /**
     * 位图内存缓存的 AB 开关，默认开启
     */
    internal val bitmapCacheEnabled: Boolean = AbTestManager.getStringValue("589_pd_align_span_bitmap_cache", "1") == "1"
    @JvmField
    internal var bitmapDrawable: BitmapDrawable? = null

    internal val cacheKey: ImageSpanBitmapCacheKey = ImageSpanBitmapCacheKey(
        url,
        ImageSpanBitmapCropParams(false)
    )

    init {
        // The placeholder given to ImageSpan; its bounds start at top 1, so bounds.bottom is
        // height + 1 while bounds.bottom - bounds.top is exactly height.
        val placeHolder = drawable

        placeHolder.setBounds(
            DEFAULT_VALUE,
            1,
            DEFAULT_VALUE + width,
            1 + height
        )
        // 若已有缓存位图，直接使用
        if (bitmapCacheEnabled) {
            ImageSpanBitmapMemoryCache.get(cacheKey)?.let { cached ->
                bitmapDrawable = BitmapDrawable(textView.context.resources, cached).apply {
                    setBounds(DEFAULT_VALUE, 1, DEFAULT_VALUE + width, 1 + height)
                }
            }
        }
        // When the view is attached and the cache had nothing, a redraw is launched on the
        // TextView's lifecycle scope, and nothing is scheduled if no lifecycle owner is found.
        // When it is detached, an AttachStateListener holding the view, this span and the
        // placeholder is registered instead.
        if (ViewCompat.isAttachedToWindow(textView)) {
            if (bitmapDrawable == null) {
                textView.findLifecycleOwner()?.let { owner ->
                    owner.lifecycleScope.launch {
                        textView.invalidate()
                    }
                }
            }
        } else {
            // 未 attach 时等待 attach 后再处理
            textView.addOnAttachStateChangeListener(AttachStateListener(textView, this, placeHolder))
        }
    }

    /**
     * 优先使用缓存位图，其次弱引用中的 drawable，否则使用占位 drawable
     */
    fun getDisplayDrawable(): Drawable {
        var result: Drawable? = bitmapDrawable ?: drawableRef?.get()
        if (result == null) {
            // ImageSpan's drawable is the ColorDrawable passed to the constructor, so this
            // fallback is the placeholder with the bounds set in init.
            drawableRef = WeakReference(drawable)
            result = drawable
        }
        return result
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val b = getDisplayDrawable()
        canvas.save()

        val fm = paint.fontMetricsInt
        // ALIGN_CENTER example: baseline y 50, ascent -40, descent 10 and a 30 px image give
        // lineHeight 50 and transY 50 + 10 - 25 - 15 = 20, which centres the image on the
        // ascent-to-descent band.
        val transY = when (verticalAlignment) {
            // 让图片的底部和文本的baseline对齐
            ALIGN_BASELINE -> bottom - fm.descent - b.bounds.bottom
            // 让图片的底部和文本的bottom对齐
            ALIGN_BOTTOM -> bottom - b.bounds.bottom
            // 让图片的顶部和文本的top对齐
            3 -> bottom - fm.descent + fm.ascent
            // 让图片居中，和文本一起居中
            ALIGN_CENTER -> {
                val drawableHeight = b.bounds.bottom - b.bounds.top
                val lineHeight = fm.descent - fm.ascent
                y + fm.descent - lineHeight / 2 - drawableHeight / 2
            }

            else -> bottom - fm.descent + fm.top
        }
        // verticalOffset is added after the alignment case is chosen, so it moves the image by the
        // same px in every mode.
        canvas.translate(x + leftPadding, (transY + this.verticalOffset).toFloat())
        b.draw(canvas)
        if (cornerRadius > 0) {
            canvas.drawRoundRect(
                RectF(b.bounds),
                b.intrinsicWidth.toFloat(),
                b.intrinsicHeight.toFloat(),
                strokePaint.value
            )
        }
        canvas.restore()
    }


    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val b = getDisplayDrawable()
        val drawable = b.bounds
        //如果对于控件高度要和文字的高度保持一致，文字的top和base不变
        if (fm != null && verticalAlignment == ALIGN_CENTER) {
            val textFm = paint.fontMetricsInt
            // Example: ascent -40, descent 10 and a 30 px image give a centre of -15, a top of -30
            // and a bottom of 0. With an odd height such as 31, integer halving reserves only 30
            // px.
            var topMetrices = textFm.ascent + (textFm.descent - textFm.ascent) / 2
            val height = (drawable.bottom - drawable.top) / 2
            topMetrices -= height
            fm.ascent = topMetrices
            fm.top = topMetrices
            val bottom = topMetrices + 2 * height
            fm.descent = bottom
            fm.bottom = bottom
        }
        return drawable.right + leftPadding + rightPadding
    }


    private val strokePaint: Lazy<Paint> = lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@AlignImageSpan.strokeWidth.toFloat()
        }
    }
}
