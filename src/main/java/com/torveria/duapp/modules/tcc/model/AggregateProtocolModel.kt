/*
 * Pairs a protocol's display name with its link, parcelable for passing between Android
 * components.
 */
package com.torveria.duapp.modules.tcc.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.tcc.R

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AggregateProtocolModel(
    @SerializedName(value = "name", alternate = ["desc"])
    val name: String? = null,
    @SerializedName(value = "protocolUrl", alternate = ["url"])
    val protocolUrl: String? = null,
) : Parcelable {
    companion object {
        /**
         * The display name is resolved through getStringRes once, at class initialisation, and
         * paired with a fixed link.
         */
        val DEFAULT = AggregateProtocolModel(
            getStringRes(R.string.trade_service_agreement),
            protocolUrl = "https://cdn-fast.example/nezha-plus/detail/64e57147c0e145369f52aef0?isAllowVideoAutoPlay=1"
        )
    }
}
