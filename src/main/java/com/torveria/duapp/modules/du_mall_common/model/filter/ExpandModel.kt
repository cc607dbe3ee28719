/*
 * Expandable entry with a name, key and selected name, defaulting to empty strings and unselected.
 */
package com.torveria.duapp.modules.du_mall_common.model.filter

data class ExpandModel(
        val name: String? = "",
        val key: String? = "",
        val selectedName: String? = "",
        var isSelected: Boolean = false
)
