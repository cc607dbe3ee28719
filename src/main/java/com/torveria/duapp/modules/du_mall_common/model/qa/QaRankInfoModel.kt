/*
 * Bundles an optional list of avatar strings, tip text and route, all null by default.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

data class QaRankInfoModel(
    val userAvatarList: List<String>? = null,
    val tips: String? = null,
    val routeUrl: String? = null,
)
