/*
 * Pairs a list of screen model entries with one optional single entry.
 */
package com.torveria.duapp.modules.du_mall_common.model.filter

data class AggScreenModelInfo(
    val screenModelInfoList: List<ScreenModelInfo> = listOf(),
    val screenModelInfo: ScreenModelInfo? = null
) {

}
