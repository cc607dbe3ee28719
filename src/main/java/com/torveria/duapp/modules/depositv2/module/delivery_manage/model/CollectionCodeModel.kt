/*
 * Holds a collection code with its display texts; only code can be reassigned after construction.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

data class CollectionCodeModel(
    val codeDesc: String?,
    val codeTip: String?,
    var code: String?,
    val noCodeTip: String?,
    val noCodeRefreshText: String?,
    val codeType: String?
)
