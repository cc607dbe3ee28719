/*
 * Privacy link, privacy name and slogan, each nullable; both result models embed this as
 * uiElement.
 */
package com.torveria.duapp.libs.seller_rn.onekey.model

data class UiElement(
    val privacyUrl: String? = null,
    val privacyName: String? = null,
    val slogan: String? = null
)
