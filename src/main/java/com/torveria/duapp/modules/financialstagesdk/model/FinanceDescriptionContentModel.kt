/*
 * Groups an optional head, content and button text for one description block.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class FinanceDescriptionContentModel(
    //描述头
    val descriptionHead: String? = null,
    //描述内容
    val descriptionContent: String? = null,
    //描述按钮
    val descriptionButton: String? = null
)
