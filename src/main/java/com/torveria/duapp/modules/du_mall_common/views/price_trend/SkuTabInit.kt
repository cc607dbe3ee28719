/*
 * Lays out the PeSkuTabView as a full-width strip 55dp tall, pinned to the parent's start and end
 * and placed directly below headerLayout.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import app.display.ScreenUtils
import com.torveria.duapp.libs.layout.dsl.helper.endToEndOf
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.startToStartOf
import com.torveria.duapp.libs.layout.dsl.helper.topToBottomOfView

class SkuTabInit(private val view: RecentBuyPriceTrendView) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val peSkuTabView = obj as PeSkuTabView
        // -1 is match parent, so the strip spans the container's width.
        peSkuTabView?.layoutWidthHeight(-1, ScreenUtils.dpToPx(55f))
        peSkuTabView?.startToStartOf()
        peSkuTabView?.endToEndOf()
        peSkuTabView.topToBottomOfView(view.headerLayout)
    }
}
