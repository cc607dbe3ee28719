/*
 * Immutable data class of nullable string fields, each defaulting to null, so any can be omitted.
 */
package com.torveria.duapp.libs.du_mobile_auth.model

data class MobileAuthResult(
    val resultCode: String? = null,
    val authType: String? = null,
    val authTypeDes: String? = null,
    val token: String? = null,
    val scripExpiresln: String? = null,
    val tokenExpiresln: String? = null
)
