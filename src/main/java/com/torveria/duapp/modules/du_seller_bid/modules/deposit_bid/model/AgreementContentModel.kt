package com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Description: 协议内容条目
 */
@Parcelize
data class AgreementContentModel(
    /**
     * 内容
     */
    val context:String?,

    /**
     * 是否加粗
     */
    val bold: Boolean,
):Parcelable
