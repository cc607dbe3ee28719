/*
 * Pairs a nullable key and value list with a dependKey flag and dependTost text.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

data class LinkageItemModel(
    val key: String? = null,
    val values: List<String>? = null,
    val dependKey: Boolean = false,
    val dependTost: String? = null
)
