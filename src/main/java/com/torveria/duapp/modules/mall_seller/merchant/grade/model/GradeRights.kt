/*
 * Groups the colors, title and note text with the list of rights for one grade.
 */
package com.torveria.duapp.modules.mall_seller.merchant.grade.model

data class GradeRights(
        val backColorValue: String? = null, //底部颜色
        val textColorValue: String? = null,
        val iconTextColorValue: String? = null,//文本颜色
        val titleText: String? = null,
        val noteText: String? = null,
        val rights: List<GradeRightItemModel>? = null //等级所有权益列表
)
