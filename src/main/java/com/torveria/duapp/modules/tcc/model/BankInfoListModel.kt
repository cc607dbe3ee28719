/*
 * Wraps a nullable bank list that Gson fills from either of two JSON keys.
 */
package com.torveria.duapp.modules.tcc.model

import com.google.gson.annotations.SerializedName

data class BankInfoListModel(
    @SerializedName(value = "list", alternate = ["queryJzbBankDetailLogInfoList"])
    val list: List<BankInfo>? = null
)
