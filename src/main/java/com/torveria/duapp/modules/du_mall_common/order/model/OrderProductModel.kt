/*
 * Holds one product line of an order as a parcelable value: SKU and SPU ids, price, quantity,
 * display texts and tags, plus an optional agreement block and extra model. Most fields are
 * nullable, while skuQuantity defaults to 1 and several text fields default to empty strings.
 */
package com.torveria.duapp.modules.du_mall_common.order.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.AvoidBackItemFootModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderProductModel(
        var skuId: Long? = null,
        var spuId: Long? = null,
        var skuPrice: Long? = null,
        var skuTitle: String? = null,
        var skuPic: String? = null,
        var skuPicLeftTopDes: String? = null,
        var skuProp: String? = "",
        var activityTag: Int = 0,
        var skuQuantity: Int? = 1,
        var skuCategory: String? = "",
        var skuTagType: Int? = 0,
        var isShowIcon: Int = 0,
        var skuTagDesc: String? = "",

        val articleNumber: String? = null,      // 货号

        val expirationDate: String? = null,     // 效期

        val sn: String? = null,                 // SN号

        val discountDesc: String? = null,

        val agreementVO: AvoidBackItemFootModel? = null,// 避坑公约信息

        val luxuryCarPrice: String? = null,

        var messageInfo: String? = "",

        var skuPricePrefix: String? = null,

        var gifUrl: String? = null,
        var actualChannel: String? = null,
        var productInsuranceFreeTip : String? = null,
        val clickable: Boolean = true,

        var extraModel: OrderProductExtraModel? = null
):Parcelable
