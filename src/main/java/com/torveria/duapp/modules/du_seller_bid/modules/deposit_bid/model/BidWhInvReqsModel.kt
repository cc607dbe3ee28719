/*
 * One warehouse inventory change: the quantity before the edit, the quantity added or released,
 * and the warehouse number; Parcelable.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so it can be built empty and filled later.
 */
@Parcelize
data class BidWhInvReqsModel(
    var oldQuantity: Int = 0,//修改前数量
    var quantity: Int = 0,//添加/解除 数量
    var whInvNo: String = ""//仓编号
) : Parcelable
