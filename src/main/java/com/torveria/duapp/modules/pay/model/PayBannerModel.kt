/*
 * Nullable banner data; the numeric size fields default to zero and the text fields to null.
 */
package com.torveria.duapp.modules.pay.model

data class PayBannerModel(
    val advId: String? = null,
    val aspectRatio: Float? = 0f,
    val imageHeight: Int? = 0,
    val imageWidth: Int? = 0,
    val imageUrl: String? = null,
    val routerUrl: String? = null,
    val title: String? = null,
)
