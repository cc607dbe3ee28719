/*
 * Shows a text view with an expand button placed just after the end of one text line, as a custom
 * ViewGroup. onMeasure sizes both children, and onLayout then reads those sizes and the text's
 * Layout, so it relies on the measure pass having run first. maxLine chooses the line the button
 * follows. A click runs expand, which lifts the text's line cap, hides the button and requests a
 * new layout, after which onLayout no longer places the button.
 */
package com.torveria.duapp.common.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.torveria.duapp.common.widget.databinding.DuMsgboxLayoutExpandTextViewBinding
import kotlin.math.min

class ExpandTextViewLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val binding: DuMsgboxLayoutExpandTextViewBinding

    val textView: TextView
        get() = binding.tvContent

    private val expandBtn: TextView
        get() = binding.tvExpand

    private val text = ""

    var maxLine = 3

    var collageMaxLine = 8

    init {
        // Layout resource of DuMsgboxLayoutExpandTextViewBinding, merged into this view
        LayoutInflater.from(context).inflate(2131493370, this)
        // Inflating with this view as root adds tv_content and tv_expand directly under it.
        // missingId tracks the last lookup tried, so the exception names the first view that is
        // absent.
        var missingId = R.id.tv_content
        val tvContent = ViewBindings.findChildViewById<TextView>(this, R.id.tv_content)
        var tvExpand: TextView? = null
        if (tvContent != null) {
            missingId = R.id.tv_expand
            tvExpand = ViewBindings.findChildViewById(this, R.id.tv_expand)
        }
        if (tvContent == null || tvExpand == null) {
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = DuMsgboxLayoutExpandTextViewBinding(this, tvContent, tvExpand)
        expandBtn.setOnClickListener { expand(this, it) }
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams =
        MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams =
        MarginLayoutParams(p)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val left = paddingLeft
        val top = paddingTop
        textView.layout(
            left,
            top,
            left + textView.measuredWidth,
            top + textView.measuredHeight
        )
        if (expandBtn.visibility == VISIBLE) {
            val textLayout = textView.layout
            if (textLayout != null && textLayout.lineCount > 0) {
                val line = min(maxLine - 1, textLayout.lineCount - 1)

                val lineWidth = textLayout.getLineWidth(line)
                // x is the text view's left edge plus its padding, plus the drawn width of that
                // line, plus a 2dp gap.
                val l = (textView.paddingLeft + textView.left + lineWidth).toInt() +
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            2f,
                            textView.context.resources.displayMetrics
                        ).toInt()
                val r = l + expandBtn.measuredWidth
                val lineBottom = textLayout.getLineBaseline(line)
                // Adding the text view's top and top padding turns the line's baseline into this
                // layout's coordinates.
                val bottom = textView.top + lineBottom + textView.paddingTop
                // The button's top is set so that its own baseline lands on the text baseline. If
                // it reports no positive baseline, half its measured height is used instead, which
                // centres it on that baseline.
                expandBtn.layout(
                    l,
                    bottom - (expandBtn.baseline.takeIf { it > 0 } ?: (expandBtn.measuredHeight / 2)),
                    r, bottom - (expandBtn.baseline.takeIf { it > 0 } ?: (expandBtn.measuredHeight / 2)) + expandBtn.measuredHeight
                )
            } else {
                // With no text Layout or no lines, the button goes to the bottom-right corner
                // inside the padding.
                val r = width - paddingRight
                val b = height - paddingBottom
                expandBtn.layout(r - expandBtn.measuredWidth, b - expandBtn.measuredHeight, r, b)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is the spec size for AT_MOST and EXACTLY, and the suggested minimum width when
        // UNSPECIFIED.
        val width: Int = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        var height = paddingTop
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
            width - paddingLeft - paddingRight,
            MeasureSpec.EXACTLY
        )
        textView.measure(childWidthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        expandBtn.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        // Only the text height and vertical padding count; the button adds nothing to the height.
        height += textView.measuredHeight
        height += paddingBottom
        setMeasuredDimension(width, height)
    }

    companion object {
        @JvmStatic
        fun expand(layout: ExpandTextViewLayout, v: View) {
            layout.textView.text = layout.textView.text
            // Int.MAX_VALUE shows every line. Hiding the button makes onLayout skip it, and
            // requestLayout re-measures the taller text.
            layout.textView.maxLines = Int.MAX_VALUE
            layout.expandBtn.visibility = View.GONE
            layout.requestLayout()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
