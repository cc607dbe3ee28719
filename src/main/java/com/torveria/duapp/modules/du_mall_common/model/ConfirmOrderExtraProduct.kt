package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 描述：传递给结算页的商品数据类
 */
@Parcelize
data class ConfirmOrderExtraProduct(
        val mainSaleInvNo: String? = null,//	string	单号
        val mainBidType: Int? = 0,//	int32	当前竞价类型
        val mainSkuId: Long? = 0L,//	int64	当前商品 sku id
        val mainSpuId: Long? = 0L,//	int64	当前商品 spu id
        val promiseType: String? = null//	string	承诺类型
) : Parcelable
