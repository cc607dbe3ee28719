/*
 * Nullable cropping flag and up/down values, defaulting to false and zero.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

data class CroppingInfo(
    val enableCropping: Boolean? = false,
    val upCroppingVal: Float? = 0f,
    val downCroppingVal: Float? = 0f
)
