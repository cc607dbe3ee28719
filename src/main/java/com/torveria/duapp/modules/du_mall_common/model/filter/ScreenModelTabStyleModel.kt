/*
 * Holds tab-style settings for a filter screen: text, image and link, plus the spec group field
 * and selected value the tab applies, each defaulting to an empty string and nullable.
 */
package com.torveria.duapp.modules.du_mall_common.model.filter

data class ScreenModelTabStyleModel constructor(
    val abVersion: String? = "",//实验版
    val imageUrl: String? = "",//图片链接
    val defaultNavText: String? = "",//分栏文案
    val defaultLinkText: String? = "",//文案
    val linkUrl: String? = "",//跳转链接
    val screenModelText: String? = "",//应用规格组字段名
    val screenModelValue: String? = "",//应用规格组选中值
    val screenNavType: String? = ""//分栏类型
)
