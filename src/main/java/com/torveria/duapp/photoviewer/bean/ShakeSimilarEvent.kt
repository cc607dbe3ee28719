package com.torveria.duapp.photoviewer.bean

/**
 * Description : 摇一摇开关控制
 */
data class ShakeSimilarEvent(
    val enableShake: Boolean = false
)
