/*
 * Builds a route to the product size page with spuId and skuId set to 0, floating and dim off, and
 * no location title or referrer, then launches it from the current top activity.
 */
package com.torveria.duapp.modules.du_mall_common.router

import com.torveria.duapp.libs.common_search.widget.SearchRouteBuilder
import com.blankj.utilcode.util.ActivityUtils

internal class SizeChartPageAction : () -> Unit {
    override fun invoke() {
        val currentActivity = ActivityUtils.getTopActivity()

        val route = SearchRouteBuilder.buildWithLong(0L, "/product/ProductDetailSizePage", "spuId")
            .withLong("skuId", 0L)
            .withBoolean("isFloating", false)
            .withString("locationTitle", null)
            .withBoolean("isDim", false)
            .withString("referrerPageId", null)

        // With a top activity the route starts with request code 0; otherwise it navigates without
        // an activity.
        if (currentActivity != null) {
            route.navigation(currentActivity, 0)
        } else {
            route.navigation(null)
        }
    }
}
