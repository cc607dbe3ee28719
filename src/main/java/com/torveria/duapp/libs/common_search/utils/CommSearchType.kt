package com.torveria.duapp.libs.common_search.utils

/**
 * Type codes run from 0 to 3, with UN_KNOW at 0.
 */
enum class CommSearchType(val type: Int) {
    UN_KNOW(0),//未知
    COMMUNITY(1), //逛
    MALL(2), //商城
    USER(3)//达人
}
