/*
 * One card-type option; only isChecked is mutable, tracking selection.
 */
package com.torveria.duapp.modules.pay.model

data class QuickBindSelectCardTypeModel(//选择银行卡类型
    val cardTypeName: String?,
    val cardType: String?,
    val isSupport: Boolean = false,
    var isChecked: Boolean = false
)
