/*
 * Mutable data class of nullable strings that default to empty strings, though any may be
 * reassigned null.
 */
package com.torveria.duapp.libs.du_mobile_auth.model

data class PreVerifyResult(
    var resultCode: String? = "",
    var operatorType: String? = "",
    var desc: String? = "",
    var securityphone: String? = "",
    var scripExpiresIn: String? = "",
    var privacyUrl: String? = "",
    var privacyName: String? = "",
    var slogan: String? = "",
)
