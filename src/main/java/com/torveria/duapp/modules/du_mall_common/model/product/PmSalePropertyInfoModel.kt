/*
 * Parcelable holder for an optional list of sale property entries, which is null by default.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PmSalePropertyInfoModel(
        val list: List<SalePropertyInfoModel>? = null//属性列表
) : Parcelable
