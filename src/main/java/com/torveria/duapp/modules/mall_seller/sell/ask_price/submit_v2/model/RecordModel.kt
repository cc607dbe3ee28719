/*
 * One want-buy entry with its price, time text, icon, user name and labels, all nullable.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecordModel(
    val wantBuyPrice: Long? = null,
    val dealBuyTimeDesc: String? = null,
    val icon: String? = null,
    val userName: String? = null,
    val label: String? = null,
    val matchCostTimeLabel: String? = null,
    val propertiesValues: String? = null,
    ) : Parcelable
