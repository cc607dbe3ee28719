/*
 * Styles any view as a thin divider under the description of a RecentBuyPriceTrendView. It is half
 * a dp high, converted to pixels, filled with a fixed color, placed at the start and below
 * descriptionView, with a 16 dp top margin.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import android.graphics.Color
import android.view.View
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.marginTop
import com.torveria.duapp.libs.layout.dsl.helper.startToStartOf
import com.torveria.duapp.libs.layout.dsl.helper.topToBottomOfView
import app.display.ScreenUtils

/** Lays out the thin divider line below the description. */
internal class InitChartViewDividerLayout(private val view: RecentBuyPriceTrendView) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // Any View subclass is accepted; other types fail this cast.
        val layoutAttrs = it as View
        layoutAttrs.layoutWidthHeight(-1, ScreenUtils.dpFloatToPx(0.5f))
        layoutAttrs.setBackgroundColor(Color.parseColor("#F1F1F5"))
        layoutAttrs.startToStartOf()
        layoutAttrs.topToBottomOfView(view.descriptionView)
        marginTop(ScreenUtils.dpToPx(16), layoutAttrs)
    }
}
