/*
 * One highlighted span within remark text, given as a start index and length.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.model

data class TaskRemarkLink (
    val highlightStartIndex: Int = 0, //高亮起始索引
    val highlightStartLength: Int = 0, //高亮起始长度
)
