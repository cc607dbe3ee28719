/*
 * Returns the trend view's selected-point bitmap built from the visible-point drawable, through
 * ensureSelectedPointBitmap.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import com.torveria.duapp.modules.du_mall_common.R

class HighPointFactory(private val view: RecentBuyPriceTrendView) : () -> Any? {
    override fun invoke(): Any? = view.ensureSelectedPointBitmap(R.drawable.icon_price_trend_visible_point)
}
