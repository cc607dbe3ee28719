/*
 * Data class holding a source string and four Boolean layout flags, compared and copied by value.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

data class ProductFuncConFig(
    val source: String,
    val isCardType : Boolean,// 卡片类型
    val isOneTitle : Boolean,// 一行标题
    val isUse375 : Boolean,
    val isShowBottomLabel: Boolean, // 是否显示底部标签
)
