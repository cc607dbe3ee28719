/*
 * Immutable data class of nullable strings defaulting to null; generated equals, hashCode and copy
 * cover all eight fields.
 */
package com.torveria.duapp.libs.du_mobile_auth.model

data class VerifyResult(
    val resultCode: String? = null,
    val authType: String? = null,
    val authTypeDes: String? = null,
    val desc: String? = null,
    val token: String? = null,
    val securityPhone: String? = null,
    val scripExpiresln: String? = null,
    val tokenExpiresln: String? = null,
)
