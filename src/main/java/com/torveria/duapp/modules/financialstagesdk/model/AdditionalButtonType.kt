/*
 * Each constant carries a string key, with the checked and unchecked checkbox states as separate
 * types.
 */
package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 按钮和勾选框类型
 */
enum class AdditionalButtonType(val key: String) {
    TYPE_UN_CHECKBOX("unCheckbox"),//未被勾选的勾选框
    TYPE_CHECKBOX("checkbox"),//勾选后的勾选框
    TYPE_BUTTON("button")//按钮
}
