/*
 * Tells apart normal, IP-related and grouped filter popups.
 */
package com.torveria.duapp.modules.du_mall_common.filter.model

enum class FilterPopType {
    Normal,         // 普通
    Ip,             // IP相关
    Group           // 分组
}
