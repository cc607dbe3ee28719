/*
 * Holds one search list result, generic over the item model M so callers keep their concrete
 * product type.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel

/**
 * Every property defaults to null, 0 or false, so a value can be built with no arguments and
 * readers must handle null lists.
 */
data class UniSearchListModel<M : BaseProductItemModel>(
    val requestId: String? = null,
    val list: List<M>? = null,
    val screen4StyleInfo: Screen4StyleInfo? = null,
    val spuDataList: List<SpuDataItemModel>? = null,
    val lastId: String? = null,
    val croppingInfo: CroppingInfo? = null, // 裁剪
    val lineShowNum: Int = 0,
    val fieldShowConfig: FieldShowConfig? = null,
    val showStyle: Int = 0,
    val switchTips: String? = null,
    val replaceSinTrue: Boolean = false,
    val throughData: Any? = null,
    val forEarchData: String? = null
)
