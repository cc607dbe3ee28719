/*
 * Parcelable holder for one titled description entry in a deposit's detail list.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DepositDetailInfo(
    var title: String?,
    var desc: String?,
) : Parcelable
