/*
 * Holds the mobile number in desensitized and encrypted form, as a plain data class with no
 * Parcelable support.
 */
package com.torveria.duapp.modules.web.bean

data class SellerUserInfoModel(
    val desensitizedMobile: String?,
    val encryptMobile: String?
)
