/*
 * Text view that keeps a list of underline options and makes room for an underline stroke by
 * adding its thickness to the measured height. The init block reads the dash and thickness
 * dimensions from XML into one shared stroke Paint. setText looks for NoUnderlineSpan ranges in
 * new text and, if it finds any, hands an options list to setLines, which posts an
 * UnderlineRefreshTask to run later on the view's queue. performClick does not run the normal
 * click when the selection overlaps a ClickableSpan.
 */
package com.torveria.duapp.modules.du_mall_common.widget.underLine

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.display.ScreenUtils
import com.torveria.duapp.modules.du_mall_common.R
import ui.span.NoUnderlineSpan
import ui.span.UnderlineRefreshTask

/**
 * 带下划线效果的[TextView]
 */

open class MallUnderlineTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {
    /** The underline options drawn; ui.span.UnderlineRefreshTask refills it. */
    @JvmField
    internal val lines = ArrayList<MallUnderLineOptions>()
    /**
     * Shared stroke paint; its width is first set from the 1dp default, then again from the XML
     * thickness.
     */
    private val paint = Paint()
    private val path: Path = Path()
    private var underlineThickness: Float = ScreenUtils.dpToPx(1f).toFloat()
    private var underlineDash: Float = ScreenUtils.dpToPx(1f).toFloat()
    var lineLocation = UnderLineLocation.LINE_TEXT_BOTTOM

    constructor(context: Context) : this(context, null)

    init {

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = underlineThickness.toFloat()
        paint.isAntiAlias = true
        // Top gravity keeps the text at the top, so the extra height added in onMeasure stays
        // below it.
        gravity = Gravity.TOP
        // A transparent color hides the highlight drawn behind selected or pressed span text.
        highlightColor = Color.TRANSPARENT
        if (attrs != null) {
            // The order in this array sets the indices read below: 0 is underScoreDash, 1 is
            // underScoreThickness.
            val typedArray = context.obtainStyledAttributes(
                attrs, intArrayOf(
                    R.attr.underScoreDash,
                    R.attr.underScoreThickness
                )
            )
            // Falls back to 1dp when the attribute is absent.
            underlineThickness =
                typedArray.getDimension(1, ScreenUtils.dpToPx(1f).toFloat())
            underlineDash = typedArray.getDimension(0, ScreenUtils.dpToPx(1f).toFloat())
            paint.strokeWidth = underlineThickness
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (option in lines) {
            paint.pathEffect = null
        }
    }

    // 选中范围内有ClickableSpan时不处理点击
    override fun performClick(): Boolean {
        // Text that is not Spannable cannot carry spans, so the normal click path runs.
        val sp: Spannable = text as? Spannable ?: return super.performClick()
        // Any ClickableSpan overlapping the selection makes this return false without running the
        // click listener.
        return if (sp.getSpans(selectionStart, selectionEnd, ClickableSpan::class.java).isNotEmpty()) false else super.performClick()
    }

    // 高度加上下划线的粗细
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: a 40px measured height with a 3px thickness becomes 43; toInt drops any
        // fraction.
        setMeasuredDimension(measuredWidth, (measuredHeight + underlineThickness).toInt())
    }

    fun setLines(option: List<MallUnderLineOptions>) {
        // Posting delays the refresh until the view's message queue runs it, which is after the
        // caller returns.
        post(UnderlineRefreshTask(this, option))

    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // super.setText has already run, so null text only skips the underline scan.
        if (text == null) return
        // valueOf wraps plain text so that getSpans works on any CharSequence.
        val spannable = SpannableString.valueOf(text)
        val um = spannable.getSpans(0, text.length, NoUnderlineSpan::class.java)
        if (um.isNotEmpty()) {
            val lineOptions = ArrayList<MallUnderLineOptions>()
            setLines(lineOptions)
        }
    }

    enum class UnderLineLocation(val value: Int) {
        LINE_LAYOUT_BOTTOM(1),
        LINE_TEXT_BOTTOM(2)
    }

    companion object{
        const val DEFAULT_FLAGS = 0
    }
}
