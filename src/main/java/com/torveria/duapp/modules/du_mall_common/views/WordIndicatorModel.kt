/*
 * Label text and the position value passed to clickToScrollToPos.
 */
package com.torveria.duapp.modules.du_mall_common.views

data class WordIndicatorModel(
    val name: String? = "",
    val index: Int = 0
)
