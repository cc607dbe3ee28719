package com.torveria.duapp.modules.du_mall_common.views.price_trend

import android.graphics.Bitmap

/** Stores the loaded event bitmap and redraws the chart. */
internal class PreloadEventBitmapCallback(private val view: RecentBuyPriceTrendView) : (Any) -> Unit {
    override fun invoke(it: Any) {
        val bitmap = it as Bitmap
        // A later load overwrites this field, so only the last bitmap is kept.
        view.eventBackgroundBitmap = bitmap
        view.chart.invalidate()
    }
}
