/*
 * Remark text plus any number of spans within it to highlight.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.model

data class TaskRemarkWithLink (
    val text: String? = null, //文本内容
    val highlightList: List<TaskRemarkLink>? = null, //高亮起始索引 长度支持多个

)
