/*
 * Plain holder for account details; every field is nullable and defaults to an empty string.
 */
package com.torveria.duapp.common.model

data class AccountUserInfo(
    val userId: String? = "",
    val nickname: String? = "",
    val icon: String? = "",
    val mobile: String? = "",
    val mobileMd5: String? = "",
    val loginType: String? = "",
    val accountToken: String? = ""
)
