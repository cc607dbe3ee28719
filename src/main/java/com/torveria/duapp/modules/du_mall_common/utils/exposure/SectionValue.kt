package com.torveria.duapp.modules.du_mall_common.utils.exposure

/**
 * 复合型的 RecyclerView( Section + Content )
 *
 * @property sectionIndex Section 的索引
 * @property contentIndex Section 下面的 child 的索引
 */
data class SectionValue<T>(
    val sectionIndex: Int,
    val contentIndex: Int,
    val childIndex: Int,
    val value: T
)
