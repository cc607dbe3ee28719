/*
 * Park-keyed record read from JSON via fastjson and passed between Android components as a
 * Parcelable.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.dialog

import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import kotlinx.android.parcel.Parcelize

/**
 * Absent JSON keys leave fields null; saleQty and showSaleQty are set independently.
 */
@Parcelize
data class WhInvDetailX(
    @JSONField(name = "parkCode") var parkCode: String? = null,
    @JSONField(name = "parkName") var parkName: String? = null,
    @JSONField(name = "saleQty") var saleQty: Int? = null,
    @JSONField(name = "showSaleQty") var showSaleQty: String? = null,
    @JSONField(name = "subStatusName") var subStatusName: String? = null
) : Parcelable
