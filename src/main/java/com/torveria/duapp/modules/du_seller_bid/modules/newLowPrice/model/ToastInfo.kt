package com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.model

/**
 * What the server asks the seller to confirm after a lowest-price submit: a dialog with title,
 * content and two buttons; confirming submits again. Without content there is nothing to ask.
 */
data class ToastInfo(
    val title: String? = null,
    val content: String? = null,
    val cancelButton: String? = null,
    val confirmButton: String? = null
) {
    fun needAlert(): Boolean = !content.isNullOrEmpty()
}
