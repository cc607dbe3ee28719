/*
 * Bundles a pay method's code, name, PayItemView and payTool; every field is nullable, mutable and
 * null by default.
 */
package com.torveria.duapp.modules.pay.model

import com.torveria.duapp.modules.pay.view.PayItemView

data class CashierPayMethodTrackModel(
    var methodCode: String? = null,
    var methodName: String? = null,
    var payItemView: PayItemView? = null,
    var payTool: Int? = null
)
