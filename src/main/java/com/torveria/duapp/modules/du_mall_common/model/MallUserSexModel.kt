/*
 * Keyed, labelled holder of sex options, with every field defaulting to null.
 */
package com.torveria.duapp.modules.du_mall_common.model

data class MallUserSexModel(
    val key: String? = null,
    val label: String? = null,
    val sexList: List<MallUserSexItemModel>? = null
)
