/*
 * Waits for attachView to reach a window once, then has the owner preload a bitmap for each
 * visible item plus the event bitmap.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import android.view.View

class ChartAttachListener(
    private val attachView: View,
    private val owner: RecentBuyPriceTrendView
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        // Unregistering first makes the preload one-shot, so later reattachments do not preload
        // again.
        attachView.removeOnAttachStateChangeListener(this)
        val list = owner.visibleItems
        for (recentBuyEventModel in list) {
            owner.preloadBitmap(recentBuyEventModel)
        }
        owner.preloadEventBitmap()
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
