/*
 * Groups a title, a list of tip entries and a link, each nullable.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

data class ConfirmTipWrapperDTO(
    val title: String?,
    val tips: List<ConfirmTipDTO>?,
    val url: String?,
)
