/*
 * Holds a nullable description text and a nullable list of hyperlink models.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel

data class FlawPriceDealResultModel(
    val desc: String?,
    val hyperlink: List<TextHyperlinkModel>?,
)
