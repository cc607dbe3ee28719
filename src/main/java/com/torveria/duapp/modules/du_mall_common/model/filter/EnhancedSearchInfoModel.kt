/*
 * Wraps one text value that defaults to an empty string but may still be null.
 */
package com.torveria.duapp.modules.du_mall_common.model.filter

data class EnhancedSearchInfoModel(
    val text: String? = ""
)
