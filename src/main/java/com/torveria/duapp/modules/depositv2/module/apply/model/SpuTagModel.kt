/*
 * Holds a tag's display text plus its text and border colour strings, all nullable.
 */
package com.torveria.duapp.modules.depositv2.module.apply.model

data class SpuTagModel(
    val text: String? = null,
    val textColor: String? = null,
    val borderColor: String? = null
)
