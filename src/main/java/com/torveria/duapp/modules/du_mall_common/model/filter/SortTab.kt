package com.torveria.duapp.modules.du_mall_common.model.filter

/**
 * 排序数据对象
 * @param name tab名
 * @param key 请求那个字段排序接口
 * @param tabText 商城tab的文案
 * @param tabDiscountInfo 商城tab指定样式标签
 * @param id 默认tab类型
 */
data class SortTab(
    val name: String? = null,
    val key: List<String>? = null,
    val tabText: String? = null,
    val tabDiscountInfo: TabDiscountInfo? = null,
    val id: Int = 0
)
