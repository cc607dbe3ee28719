/*
 * Verification outcome whose six fields are all nullable Strings defaulting to null, so even the
 * two expiry values arrive as text rather than numbers.
 */
package com.torveria.duapp.libs.seller_rn.onekey.model

data class OneKeyVerifyResult(
    val resultCode: String? = null,
    val desc: String? = null,
    val token: String? = null,
    val securityPhone: String? = null,
    val scripExpiresln: String? = null,
    val tokenExpiresln: String? = null,
)
