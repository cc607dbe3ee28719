/*
 * Holds one order line's SKU data as a Parcelable value; most fields default to zero or null, but
 * activityTag and agreementVO have no default and must be passed.
 */
package com.torveria.duapp.modules.du_mall_common.order.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.AvoidBackItemFootModel
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writing and reading from the constructor properties, so every
 * property added there must have a type it can write.
 */
@Parcelize
data class OnSkuInfoModel(
    val skuId: Long = 0,
    val spuId: Long = 0,
    val skuPrice: Long = 0,
    val duLogo: String? = null,
    val skuTitle: String? = null,
    val skuPic: String? = null,
    val skuProp: String? = null,
    val activityTag: Int,
    val luxuryCarPrice: String? = null,
    val skuQuantity: Int = 1,
    val skuCategory: String? = null,
    val level1CategoryId: Long = 0,
    val skuTagType: String? = null,
    val bizTypeDesc: String? = null,
    val articleNumber: String? = null,
    val isShowIcon: Int = 0,
    val skuTagDesc: String? = null,
    val discountDesc: String? = null,
    val agreementVO: AvoidBackItemFootModel?,
    val messageInfo: String? = null,
    val skuPricePrefix: String? = null,
    val gifUrl: String? = null,
    val isMainSku: Int = 0,//0-主商品，1-附属商品
    val skuStatus: Int = 0,
    val letterProps: List<String>? = null,
    val bizTypeImg: String? = null,
    val labelList: List<String>? = null,
) : Parcelable {
    /**
     * Null and empty letterProps both count as not customized.
     */
    fun isCustomized(): Boolean = !letterProps.isNullOrEmpty()

    /**
     * Only 0 is main; 1 and any other value return false.
     */
    fun isMainProduct(): Boolean = isMainSku == 0

    /**
     * Only status 1 counts as sold; the default 0 does not.
     */
    fun isSold(): Boolean = skuStatus == 1
}
