@file:JvmName("CashierCancelPayDialogModelKt")

package com.torveria.duapp.modules.pay.model

/**
 * 判断 CashierCancelPayDialogModel 是否为空对象
 *
 * 判空规则：
 * 1. 如果 dialogModel 为 null，返回 true
 * 2. 如果 contentList 和 confirmBtn 都为空，则视为空对象返回 true
 *
 * @return Boolean 是否为空对象
 */
fun CashierCancelPayDialogModel?.isDialogEmpty(): Boolean {
    // A null model makes both checks true, so it counts as empty.
    return this?.contentList.isNullOrEmpty() && this?.confirmBtn.isNullOrEmpty()
}
