/*
 * Groups pkgFilterKey, a nullable list of SinSpuItemModel entries and three optional texts, all
 * defaulting to null.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

data class PkgSinSpuModel(
    val pkgFilterKey: String? = null,
    val sinSpu: List<SinSpuItemModel>? = null,
    val unselectedText: String? = null,
    val selectedBeforeText: String? = null,
    val selectedAfterText: String? = null
)
