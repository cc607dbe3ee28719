package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.noback.model.ProductAfterSalesModel
import kotlinx.android.parcel.Parcelize

/**
 * 发货售后说明：售后选项及其变更提示
 */
@Parcelize
data class AfterSaleDtoModel(
    val productAfterSales: ProductAfterSalesModel? = null,
    val afterSalesChgDesc: String? = null, // 售后规则变更提示
) : Parcelable
