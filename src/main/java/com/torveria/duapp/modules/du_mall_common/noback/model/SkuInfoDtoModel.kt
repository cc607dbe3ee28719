package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only primary-constructor properties; all have defaults, so Kotlin also
 * generates a no-argument constructor leaving ids at 0 and the rest null.
 */
@Parcelize
data class SkuInfoDtoModel(
        var spuId: Long = 0,
        var skuId: Long = 0, // 	简述: 默认套餐id	类型: number
        var skuPic: String? = null, //	简述: 规格图片	类型: string
        var spuTitle: String? = null, //	简述: 标题	类型: string
        var spuTitleV2: String? = null,
        var articleNumber: String? = null,
        var skuProp: String? = null, //	简述: 销售属性值	类型: string
        var sizeMarkingText: String? = null,
        var categoryId: Long? = null,
        var level1CategoryId: Long? = null,
        var level2CategoryId: Long? = null,
) : Parcelable {
}
