package com.torveria.duapp.photoviewer.model

/**
 * Description : 以图搜图入口
 */
data class SimilarEntranceItemModel(
    val imgUrl: String? = null,
    val entrance: Int = 0
)
