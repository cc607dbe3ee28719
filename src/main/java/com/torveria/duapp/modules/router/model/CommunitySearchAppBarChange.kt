package com.torveria.duapp.modules.router.model

/**
 * 社区搜索AppBarLayout偏移量
 */
data class CommunitySearchAppBarChange(
    val verticalOffset: Int,
    val tabLayoutHeight: Int
)
