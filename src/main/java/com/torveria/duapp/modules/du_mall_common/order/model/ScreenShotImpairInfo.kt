/*
 * Wraps one nullable appeaseTips string in a data class.
 */
package com.torveria.duapp.modules.du_mall_common.order.model

data class ScreenShotImpairInfo(
    val appeaseTips: String?
)
