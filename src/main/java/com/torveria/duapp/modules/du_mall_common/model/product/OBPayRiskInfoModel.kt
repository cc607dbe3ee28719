/*
 * Holds an optional title and body describing a payment risk, passable between Android components
 * as a Parcel.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 支付风险信息
 */
@Parcelize
data class OBPayRiskInfoModel(
    val riskTitle: String? = null,
    val riskBody: String? = null,
) : Parcelable {

    /**
     * A null field is printed as the text null.
     */
    override fun toString(): String {
        return "OBPayRiskInfoModel(riskTitle=$riskTitle, riskBody=$riskBody)"
    }

}
