/*
 * An SPU entry whose id defaults to 0; logoUrl and catL3Name may be null.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

data class SinSpuItemModel(
    val spuId: Long = 0L,
    val logoUrl: String? = null,
    val catL3Name: String? = null
)
