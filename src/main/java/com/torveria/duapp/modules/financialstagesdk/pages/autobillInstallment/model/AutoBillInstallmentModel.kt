/*
 * Carries the auto-bill installment page's data as one immutable value: flags, optional label
 * items, and optional lists of actions, agreements and FAQ entries.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model

/**
 * Every property is defaulted, so an empty instance has null fields and false flags.
 */
data class AutoBillInstallmentModel(
    val canReserve: Boolean = false,
    val validityPeriodFloor: ValidityPeriodFloor? = null,
    val installmentPeriodsFloor: InstallmentPeriodsFloor? = null,
    val executionDayDesc: String? = null,
    val isOpenedRecord: Boolean = false,
    val navigationBar: LabelItem? = null,
    val customerServiceCenter: LabelItem? = null,
    val moreQuestionItems: List<ActionItem>? = null,
    val isAccountReserving: Boolean = false,
    val headerTitle: LabelItem? = null,
    val headerTitleDescription: LabelItem? = null,
    val agreementSuffixText: String? = null,
    val agreementItems: List<AgreementItem>? = null,
    val submitButton: LabelItem? = null,
    val faqItems: List<FaqItem>? = null
)
