/*
 * Holds a level count, a list of level numbers and a nested list of property items per group.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class PmPropertyInfoModel(
    // 级数
    val levelCount: Int ,
    // 层级
    val levels: List<Int>,
    // 属性数据
    val allProperties: List<List<PmPropertyItemModel>>
)
