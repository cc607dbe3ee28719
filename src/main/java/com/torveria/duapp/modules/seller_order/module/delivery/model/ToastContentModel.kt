/*
 * Bundles a toast's title, content, buttons and tip type, all nullable and defaulting to null.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

data class ToastContentModel(
    val content: String? = null,
    val title: String? = null,
    val buttonList: List<ButtonModel>? = null,
    val toastTipType: Int? = null
) {
}
