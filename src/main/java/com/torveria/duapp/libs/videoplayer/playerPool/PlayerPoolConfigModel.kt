/*
 * Sizes for one pool; a null field makes SinglePlayerPool use its default.
 */
package com.torveria.duapp.libs.videoplayer.playerPool

import androidx.annotation.Keep

@Keep
data class PlayerPoolConfigModel(
    val maxSize: Int?,
    val restoreSize: Int?
)
