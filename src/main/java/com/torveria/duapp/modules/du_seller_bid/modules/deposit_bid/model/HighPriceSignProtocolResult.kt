/*
 * Carries whether a protocol is signed, its name and link, and the texts shown for signing or
 * declining it. Every field is nullable and mutable.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class HighPriceSignProtocolResult(
    /**
     * 是否已签署协议
     */
    var signed:Boolean?,
    /**
     * 协议名称
     */
    var protocolName:String?,
    /**
     * 协议链接
     */
    var url:String?,
    /**
     * 不签署协议的理由描述
     */
    var rejectSignDesc:String?,
    /**
     * 签署协议说明描述
     */
    var agreeToSignDesc:String?,
) : Parcelable
