package com.torveria.duapp.modules.du_mall_common.transfer_buy.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 共享商家ID数据
 */
@Parcelize
data class CoMerchantInfoModel(
    val title: String? = null,
    /* 商家ID */
    val merchantId: String? = null,

    /* 商家ID标题 */
    val merchantIdTitle: String? = null,

    /* 商家导航名称 */
    val navigationName: String? = null,

    /* 商家icon地址 */
    val imgUrl: String? = null,

    /* sku属性标题 */
    val skuTitle: String? = null,

    // 详细资料
    val content: String? = null,

    val realMerchantId: String?,
    val brandId: String?,

    val level3CategoryId: String?,

    val spuId: Long?,
    val invNo: String?,
    val bidType: Int = 0,
) : Parcelable
