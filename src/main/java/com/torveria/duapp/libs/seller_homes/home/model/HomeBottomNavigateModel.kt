/*
 * Bottom navigation configuration: an optional list of items plus two permission flags, both false
 * by default.
 */
package com.torveria.duapp.libs.seller_homes.home.model

data class HomeBottomNavigateModel constructor(
    val navigateItems: List<NavigateItemModel>? = null,
    // 权限灰度
    val checkPersonalGray: Boolean = false,
    // 权限子卡是否可见
    val personalSubCard: Boolean = false
)
