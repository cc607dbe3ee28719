/*
 * Carries a failure code and message; they default to 0 and an empty string.
 */
package com.torveria.duapp.libs.seller_rn.onekey.model

data class OneKeyPreVerifyFailModel(
    val code: Int = 0,
    val message: String = ""
)
