/*
 * Result of a submit: ifPassed defaults to false, and message and toastInfo to null.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.model

data class ALPSubmitModel(
    val ifPassed: Boolean = false,

    val message: String? = null,

    val toastInfo: ToastInfo? = null
)
