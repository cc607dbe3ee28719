/*
 * Handles a tap on the description text. When chartInfo carries price-alert params and the text
 * view sits inside an activity, it shows the price-drop alert dialog from the favorite service. It
 * then reports the alert button text through onTabSelected, passing an empty string when that text
 * is null.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import android.widget.TextView
import com.torveria.duapp.common.extension.findActivity
import com.torveria.duapp.modules.du_mall_common.router.MallServices

class PriceAlertClickAction(private val view: RecentBuyPriceTrendView, private val textView: TextView) : () -> Unit {
    override fun invoke() {
        val priceAlertParams = view.chartInfo?.priceAlertParams
        if (priceAlertParams != null && textView.findActivity() != null) {
            val favoriteService = MallServices.favoriteService.value
            priceAlertParams.copy(priorSource = view.chartInfo?.priorSource)
            favoriteService.showPriceDropAlertDialog()
            view.onTabSelected.invoke((view.chartInfo?.priceAlertButtonText ?: ""))
        }
    }
}
