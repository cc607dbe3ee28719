/*
 * Holds one row of a repayment list. An integer view type is paired with optional section
 * payloads, each defaulting to null, so a row is built by passing only the sections it uses.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repay

import com.torveria.duapp.modules.financialstagesdk.model.ResourceInfo

/**
 * Every property is a read-only val, so a changed row means a copy; nested models such as the
 * repay section may still hold mutable fields.
 */
data class RepaymentItemModel(
    val viewType: Int,
    val isOnlyInstallment: Boolean,
    val topInfo: RepaymentTopInfoItemModel? = null,
    val repayInfo: RepaymentRepayModel? = null,
    val installmentInfo: RepaymentInstallmentModel? = null,
    val installmentPlanInfo: RepaymentInstallmentPlanItemModel? = null,
    val emptyInfo: RepaymentEmptyModel? = null,
    val topResourceInfo: ResourceInfo? = null,
    val bottomResourceInfo: ResourceInfo? = null
)
