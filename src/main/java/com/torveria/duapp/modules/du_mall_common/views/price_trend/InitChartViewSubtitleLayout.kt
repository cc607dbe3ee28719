/*
 * Styles a TextView as small caption text under the chart. It gets a fixed color and 10 sp text,
 * and is placed below view.chart at the start edge.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import android.graphics.Color
import android.widget.TextView
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.startToStartOf
import com.torveria.duapp.libs.layout.dsl.helper.topToBottomOfView

/** Lays out the small text below the chart. */
internal class InitChartViewSubtitleLayout(private val view: RecentBuyPriceTrendView) : (Any) -> Unit {
    override fun invoke(it: Any) {
        val layoutAttrs = it as TextView
        layoutAttrs.layoutWidthHeight(-2, -2)
        layoutAttrs.setTextColor(Color.parseColor("#AAAABB"))
        // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so the 10 is in scaled pixels and follows the
        // user's font size setting.
        layoutAttrs.setTextSize(1, 10f)
        layoutAttrs.topToBottomOfView(view.chart)
        layoutAttrs.startToStartOf()
    }
}
