/*
 * One navigation entry: a key, a name, a target URL and icon URLs for the selected and unselected
 * states.
 */
package com.torveria.duapp.libs.seller_homes.home.model

/**
 * key字段如果为模块名,在判断权限为隐藏时,需要删除.
 * */
data class NavigateItemModel constructor(
    val key: String? = null,
    val name: String? = null,
    val targetUrl: String? = null,
    val selectedResourceUrl: String? = null,
    val unselectedResourceUrl: String? = null
){
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and every copy starts
     * unselected.
     */
    var isSelected: Boolean = false
}
