/*
 * Parcelable holder of the inputs used to prepare a dialog: product ids, caller data, selected
 * items keyed by skuId, base sku info, style type and a shown-toast flag. Every field has a
 * default, so it can be built with no arguments.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

/**
 * TB参考模型，用于弹窗渲染准备数据,不是网络结构
 */
@IsNotNetModel
@Parcelize
data class TBDialogParams(
        val spuId: Long? = null,
        val skuId: Long? = null,
        val propertyValueId: Long? = null,
        // 外部传入自定义参数
        val extraData: @RawValue Map<String, Any>? = null,
        // key为 skuId
        val selectedSkuMap: MutableMap<Long, TBSelectedProductModel>? = null,
        val baseSkuInfo: PmTrendStructSkuInfoModel? = null,
        // 样式 type，默认为 2
        val structType: Int = 2,
        val productSourceName: String? = null,
        // 是否曾经toast过
        val everShownToast: Boolean = false
) : Parcelable {
    /**
     * Has no members; its only use is as a receiver for extension functions on
     * TBDialogParams.Companion.
     */
    companion object
}
