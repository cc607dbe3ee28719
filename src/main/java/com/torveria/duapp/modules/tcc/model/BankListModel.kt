/*
 * Holds a nullable lastId and a bank list that Gson reads from either of two keys.
 */
package com.torveria.duapp.modules.tcc.model

import com.google.gson.annotations.SerializedName

data class BankListModel(
    val lastId: Long? = null,
    @SerializedName(value = "bankList", alternate = ["bankInfoList"])
    val bankList: List<BankInfo>? = null
)
