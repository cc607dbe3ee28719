/*
 * Wraps one required Int screenShotPage value in a data class.
 */
package com.torveria.duapp.modules.du_mall_common.order.model

data class ScreenShotExtraInfo(
    val screenShotPage: Int,
)
