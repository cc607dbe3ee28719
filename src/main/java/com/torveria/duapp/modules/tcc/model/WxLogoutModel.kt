/*
 * Groups bank account details with province and city names, each nullable and null by default.
 */
package com.torveria.duapp.modules.tcc.model

data class WxLogoutModel(
    val bankAccount: String? = null,
    val bankAccountName: String? = null,
    val bankName: String? = null,
    val provinceName: String? = null,
    val cityName: String? = null
)
