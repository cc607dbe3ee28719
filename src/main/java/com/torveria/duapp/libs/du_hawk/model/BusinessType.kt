/*
 * Pairs each business category with a numeric code and a description.
 */
package com.torveria.duapp.libs.du_hawk.model

enum class BusinessType(val type: Int, val desc: String) {
    TYPE_COMMON(0, "通用事件"),
    TYPE_FAV(1, "一键收藏"),
}
