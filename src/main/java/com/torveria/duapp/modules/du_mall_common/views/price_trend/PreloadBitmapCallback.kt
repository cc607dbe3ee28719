package com.torveria.duapp.modules.du_mall_common.views.price_trend

import android.graphics.Bitmap

/** Caches a loaded bitmap under its key and redraws the chart. */
internal class PreloadBitmapCallback(
    private val view: RecentBuyPriceTrendView,
    private val key: String
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        val bitmap = it as Bitmap
        view.iconBitmapCache.put(key, bitmap)
        // Invalidates after storing, so the next draw can use the new bitmap.
        view.chart.invalidate()
    }
}
