/*
 * Each style constant carries the lowercase string key that identifies it.
 */
package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 按钮样式
 */
enum class AdditionalButtonStyle (val key: String) {
    STYLE_PRIMARY("primary"),//实色按钮
    STYLE_TEXT("text")//普通文本按钮
}
