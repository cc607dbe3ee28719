/*
 * Lists the value kinds that mini storage handles, each carrying a Chinese label naming the type.
 */
package com.torveria.duapp.modules.rn.utils

enum class MiniStorageValueType(val label: String) {
    STRING("字符串"),
    BOOLEAN("布尔"),
    LONG("整数（Long）"),
    DOUBLE("小数（Double）"),
    OBJECT("对象（JSON）")
}
