/*
 * Pre-verification result in which expireAt is a Long defaulting to 0, while every other field,
 * including the nested UiElement, is nullable and defaults to null.
 */
package com.torveria.duapp.libs.seller_rn.onekey.model

data class OneKeyPreVerifyResultModel(
    val channel: String? = null,
    val operator: String? = null,
    val securityPhone: String? = null,
    val uiElement: UiElement? = null,
    val expireAt: Long = 0,
)
