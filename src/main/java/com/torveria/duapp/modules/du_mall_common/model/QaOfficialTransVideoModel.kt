/*
 * One transcoded video variant; QaOfficialVideoModel picks among these by type code.
 */
package com.torveria.duapp.modules.du_mall_common.model

data class QaOfficialTransVideoModel(
    val url: String? = null,
    val type: Int? = null,
    val audioVolume : String? = null
)
