/*
 * Wraps one optional DslModel, pageLoadResDTO, which defaults to null.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.model

import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel

data class CashLoanDetailNodeDataModel(
    val pageLoadResDTO: DslModel? = null,
)
