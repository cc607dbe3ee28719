/*
 * Title, body and confirm-button texts for a task limit notice, all optional and null by default.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.model

data class TaskLimitText (

    /**
     * 标题
     */
    val title: String? = null,

    /**
     * 描述内容
     */
    val content: String? = null,

    /**
     * 确认按钮文案
     */
    val confirmText: String? = null,
)
