/*
 * Four nullable texts, default null: a title, body and two button labels.
 */
package com.torveria.duapp.modules.du_mall_common.model

data class FreightNotEnoughModel(
    val title: String? = null,
    val content: String? = null,
    val leftButton: String? = null,
    val rightButton: String? = null
)
