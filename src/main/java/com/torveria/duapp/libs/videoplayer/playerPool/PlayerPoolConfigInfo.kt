/*
 * Gson target for the pool remote config, holding one optional size model per pool name.
 */
package com.torveria.duapp.libs.videoplayer.playerPool

import androidx.annotation.Keep

@Keep
data class PlayerPoolConfigInfo(
    val common: PlayerPoolConfigModel?,
    val livePhoto: PlayerPoolConfigModel?,
    val mall: PlayerPoolConfigModel?,
    val honorHigh: PlayerPoolConfigModel?,
)
