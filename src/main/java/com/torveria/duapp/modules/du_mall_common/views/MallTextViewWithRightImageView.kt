/*
 * Shows a text followed by a 10dp image, placing the image right after the drawn text rather than
 * after the TextView's full width. Constraints put both views in a left-aligned packed chain and
 * allow the text to shrink. After every layout, onLayout measures the text as it would appear
 * ellipsized and slides the image left by the unused width. Callers configure the two children
 * through setTextView and setImage, and can switch the shift off with setDisableReLayout.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.layout.dsl.helper.assignNewId
import com.torveria.duapp.libs.layout.dsl.helper.bottomToBottomOf
import com.torveria.duapp.libs.layout.dsl.helper.endToEndOf
import com.torveria.duapp.libs.layout.dsl.helper.endToStartOfView
import com.torveria.duapp.libs.layout.dsl.helper.horizontalBias
import com.torveria.duapp.libs.layout.dsl.helper.horizontalChainStyle
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.startToEndOfView
import com.torveria.duapp.libs.layout.dsl.helper.startToStartOf
import com.torveria.duapp.libs.layout.dsl.helper.topToTopOf
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils.updateLayoutParams
import app.display.dp
import widget.TextViewFactory

/**
 *  右边带图片的TextView，会根据文字的长度，去调整图片的位置
 */
class MallTextViewWithRightImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var disableReLayout = false
    val textView = TextViewFactory.createTextView(context)
    val imageView = DuImageLoaderView(context).apply { assignNewId() }

    init {
        // -2 is WRAP_CONTENT in both directions.
        layoutWidthHeight(-2, -2)

        // constrainedWidth lets the text shrink within the parent so that the image is not pushed
        // off the end.
        textView.updateLayoutParams(ConstraintLayout.LayoutParams::class.java) {
            width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            constrainedWidth = true
        }

        textView.startToStartOf()
        textView.topToTopOf()
        textView.bottomToBottomOf()
        textView.endToStartOfView(imageView)
        textView.horizontalBias(0f)
        horizontalChainStyle(ConstraintLayout.LayoutParams.CHAIN_PACKED, textView)


        imageView.layoutWidthHeight(10f.dp, 10f.dp)

        imageView.startToEndOfView(textView)
        imageView.topToTopOf()
        imageView.bottomToBottomOf()
        imageView.endToEndOf()



        addView(textView)
        addView(imageView)
    }

    /**
     * super.onLayout runs first, so the image starts from its constraint position each time; the
     * shift below is applied to that fresh position and does not build up across passes.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val textPaint = textView.paint
        // The text is ellipsized to the measured width so that the sum below covers only what is
        // actually drawn.
        val end = TextUtils.ellipsize(
            textView.text,
            textPaint,
            textView.measuredWidth.toFloat(),
            TextUtils.TruncateAt.END
        )

        val textWidth = textView.measuredWidth
        var sumWidth = 0f

        val sp = SpannableString(end)
        // Adds up per-character widths, taking an ImageSpan's own size where one covers the
        // character and the paint's width otherwise.
        for (i in 0..sp.lastIndex) {
            val spans = sp.getSpans(i, i + 1, ImageSpan::class.java)
            if (spans.isNotEmpty()) {
                val imageSpan = spans.getOrNull(0)
                sumWidth += imageSpan?.getSize(
                    textPaint,
                    sp,
                    i,
                    i + 1,
                    textPaint.fontMetricsInt
                ) ?: 0
            } else {
                val charSequence = sp.subSequence(i, i + 1)
                sumWidth += textPaint.measureText(charSequence.toString())
            }

        }
        // startMargin is the width the TextView has beyond its text. For example, a 200px TextView
        // whose characters add up to 170px moves the image 30px left.
        val startMargin = textWidth - sumWidth

        // 按文字实际宽度将图片向左平移
        if (imageView.visibility == VISIBLE && !disableReLayout) {
            // layout() moves the image directly without a new measure; a hidden image or
            // setDisableReLayout(true) leaves the image at its constraint position.
            imageView.layout(
                (imageView.left - startMargin).toInt(),
                imageView.top,
                (imageView.right - startMargin).toInt(),
                imageView.bottom,
            )
        }


    }

    fun setDisableReLayout(disableReLayout: Boolean) {
        this.disableReLayout = disableReLayout
    }

    /**
     * 传入Image加载器
     * @param imageCallback Callback return DuImageLoaderView
     */
    fun setImage(imageCallback: (DuImageLoaderView) -> Unit) {
        // Only invalidate is called afterwards, so no layout is requested here.
        imageCallback.invoke(imageView)
        imageView.invalidate()
    }

    fun setImageVisible(isVisible: Boolean) {
        // GONE drops the image out of the chain and also skips the shift in onLayout.
        imageView.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * textView 加载器
     * @param textViewCallback Callback return TextView
     */
    fun setTextView(textViewCallback: (textView: TextView) -> Unit) {
        // As with setImage, only a redraw is requested after the callback runs.
        textViewCallback.invoke(textView)
        textView.invalidate()
    }
}
