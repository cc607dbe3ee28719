/*
 * A vertical, centred tile that shows one statistics record as three stacked lines: a small grey
 * title, a large bold value, and a small grey momView line that can carry a trend icon. The three
 * text views are built once as fields and added in that order in init. bindRecord then refills
 * them, so the same tile can be bound again to another record.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.libs.layout.dsl.builder.addTextView
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.marginTop
import com.torveria.duapp.modules.du_seller_bid.R
import com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.model.SevenDayStatisticsRecord
import app.display.ScreenUtils
import widget.TextViewFactory

class RecentSaleStatisticsSubItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, 0) {

    val titleView: TextView = TextViewFactory.createTextView(context)
    /**
     * Unlike the other two views, valueView is a FontText made directly and given a fresh view id
     * through DslViewUtils.assignNewId.
     */
    val valueView: FontText = FontText(context).also { DslViewUtils.assignNewId(it) }
    val momView: TextView = TextViewFactory.createTextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addTextView(titleView) {
            // -2 is LayoutParams.WRAP_CONTENT, so each line is only as wide and tall as its text.
            layoutWidthHeight(-2, -2)
            setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            textSize = 11f
        }
        addTextView(valueView) {
            layoutWidthHeight(-2, -2)
            marginTop(ScreenUtils.dpToPxRounded(4f), this)
            setTextColor(ContextCompat.getColor(context, R.color.color_202020))
            // Passing the current typeface keeps the font family and changes only the style to
            // bold.
            setTypeface(typeface, Typeface.BOLD)
            textSize = 20f
        }
        addTextView(momView) {
            layoutWidthHeight(-2, -2)
            setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            textSize = 11f
            // This keeps a 4dp gap between the text and the trend icon that bindRecord places at
            // the start of the line.
            compoundDrawablePadding = ScreenUtils.dpToPxRounded(4f)
        }
    }

    fun bindRecord(record: SevenDayStatisticsRecord) {
        titleView.text = record.title.orEmpty()
        // Only types 1 and 2 go through setPriceWithSizes, which takes two sizes (12 and 20) and
        // the raw value; any other type shows the value as plain text, or empty text when it is
        // null.
        if (record.type == 1 || record.type == 2) {
            valueView.setPriceWithSizes(12, 20, record.statisticsValue)
        } else {
            valueView.text = record.statisticsValue.orEmpty()
        }

        momView.text = record.momStatisticsValue.orEmpty()
        // The value type is compared as a Long: 1 shows the grow icon, 2 shows the reduce icon,
        // and any other value clears all drawables, so rebinding never keeps the previous record's
        // icon.
        when (record.momStatisticsValueType) {
            1L -> momView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_bsti_grow, 0, 0, 0)
            2L -> momView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_bsti_reduce, 0, 0, 0)
            else -> momView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }


}
