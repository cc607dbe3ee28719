/*
 * Pairs an optional tip text with optional hyperlink styles, both defaulting to null.
 */
package com.torveria.duapp.modules.du_mall_address.model

import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel

data class TipInfo(
    val text: String? = null,
    val styles: List<TextHyperlinkModel>? = null
)
