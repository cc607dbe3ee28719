/*
 * Carries whether the general and consignment protocols are signed, plus text describing the
 * consignment protocol. Every field is nullable and mutable.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class PersonalProtocolResult(
    /**
     * 是否已经签署了协议
     */
    var hasSignedProtocol:Boolean?,
    /**
     * 是否签署了寄售协议
     */
    var hasSignedConsignProtocol:Boolean?,
    /**
     * 对寄售协议的描述
     */
    var signProtocolDesc:String?
) : Parcelable
