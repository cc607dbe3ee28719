/*
 * Holds one product's article number, fees, quantities, ids, SKU list and status tag as mutable
 * nullable fields that can be written into a Parcel. Two helper methods turn the status tag into a
 * validity flag and an alpha value.
 */
package com.torveria.duapp.modules.depositv2.module.outwarehouse.model

import android.os.Parcelable
import com.torveria.duapp.modules.depositv2.module.recaption.model.SkuRetrieveModel
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the Parcel code from the constructor properties. The last five have no
 * defaults, so every caller must pass them.
 */
@Parcelize
data class ProductModel(
    /**
     * 货号
     */
    var articleNumber: String? = null,
    /**
     * 查验费
     */
    var checkFee: Int? = 0,
    /**
     * 鉴别费
     */
    var identifyFee: Long? = 0,
    /**
     * logo地址
     */
    var logoUrl: String? = null,
    /**
     * 数量
     */
    var num: Int? = 0,
    /**
     * 预缴费用
     */
    var prepaidFee: Long? = 0,
    /**
     * 预缴冻结数量
     */
    var prepaidFreezeNum: Int? = 0,
    /**
     * 属性
     */
    var properties: String? = null,
    /**
     * 保质期
     */
    var shelfLifeTime: String? = null,
    /**
     * skuId
     */
    var skuId: Long? = 0,
    /**
     * spuId
     */
    var spuId: Long? = 0,
    /**
     * 名称
     */
    var title: String? = null,
    var totalFee: Long? = 0,
    var fees: List<DepositForceReturnDetailFeeModel>? = null,
    /**
     * 图片
     */
    var pic: String?,
    var skuList: List<SkuRetrieveModel>?,
    var expirationDesc: String?,
    var sn : String?,
    /**
     * sku状态
     */
    var skuStatusTag : String?,
) : Parcelable {
    /**
     * A null or any other tag counts as valid; only the exact string "inexistent" makes this
     * false.
     */
    fun getSkuValid(): Boolean {
        return skuStatusTag != "inexistent"
    }
    /**
     * Valid gives full opacity 1.0; a tag of "inexistent" gives half, 0.5.
     */
    fun getSkuInvalidAlpha(): Float {
        return if(getSkuValid()) 1.0f else 0.5f
    }
}
