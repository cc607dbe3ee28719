/*
 * Gives a divider height, which defaults to 8 dp converted to pixels.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import app.display.ScreenUtils

data class AppointItemDividerModel(
    val height :Int = ScreenUtils.dpToPx(8)
)
