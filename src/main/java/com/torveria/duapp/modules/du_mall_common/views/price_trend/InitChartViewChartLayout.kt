/*
 * Configures the chart when the layout DSL passes it in. It is sized 170 dp tall, converted to
 * pixels, and placed at the start, below the sku tab view of the owning RecentBuyPriceTrendView.
 * Chart touches are wired to a callback that holds that view.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.startToStartOf
import com.torveria.duapp.libs.layout.dsl.helper.topToBottomOfView
import app.display.ScreenUtils

/** Lays out the chart below the sku tabs. */
internal class InitChartViewChartLayout(private val view: RecentBuyPriceTrendView) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // The argument must be a RecentBuyChartView, or this cast throws ClassCastException.
        val layoutAttrs = it as RecentBuyChartView
        layoutAttrs.layoutWidthHeight(-1, ScreenUtils.dpToPx(170))
        layoutAttrs.startToStartOf()
        // skuTabView is read when invoke runs, not at construction, so the chart anchors to
        // whatever tab view the owner holds at that moment.
        layoutAttrs.topToBottomOfView(view.skuTabView)
        layoutAttrs.onTouchChartCallback = InitChartViewTouchCallback(view)
    }
}
