/*
 * Nullable holder for task rights: header texts, right descriptions and step rights.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.model

data class TaskRight(
    val upperText: String? = null,
    val feeRateActivityTimeDesc: String? = null,
    val rightContents: MutableList<String>? = null,
    val stepTaskRight: MutableList<StepTaskRight>? = null
)
