/*
 * Verification result whose four String fields are nullable but default to empty strings, while
 * uiElement defaults to null.
 */
package com.torveria.duapp.libs.seller_rn.onekey.model

data class OneKeyVerifyResultModel(
    val opToken: String? = "",
    val token: String? = "",
    val operator: String? = "",
    val securityPhone: String? = "",
    val uiElement: UiElement? = null
)
