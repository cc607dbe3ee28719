/*
 * Holds a user's optional country code and masked mobile number.
 */
package com.torveria.duapp.modules.du_mall_address.model

data class UserAccountInfoModel(
    val countryCode: String? = null,
    val encryptMobile: String? = null //脱敏后的字段
)
