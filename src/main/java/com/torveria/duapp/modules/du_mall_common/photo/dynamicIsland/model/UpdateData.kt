/*
 * Holds progress, its maximum, visibility and whether to animate, for one island update.
 */
package com.torveria.duapp.modules.du_mall_common.photo.dynamicIsland.model

data class UpdateData(
    val progress: Int,
    val maxProgress: Int,
    val visible: Boolean,
    val execAnimator: Boolean
)
