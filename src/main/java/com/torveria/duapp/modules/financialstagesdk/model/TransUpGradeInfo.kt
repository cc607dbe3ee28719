package com.torveria.duapp.modules.financialstagesdk.model

/**
 * Reply of the upgrade query: the options for the supplement sections, which sections the server
 * asks for (showFields holds AddInfoType keys) and the agreement shown with the submit button.
 */
data class TransUpGradeInfo(
    val supplementInfo: SupplementInfo? = null,
    val showFields: List<String>? = null,
    val prefixAgreement: String? = null,
    val agreementTitle: String? = null
) {
    fun needEducationInfo(): Boolean = showFields?.contains(AddInfoType.EDUCATION.key) ?: false

    fun needCareerInfo(): Boolean = showFields?.contains(AddInfoType.CAREER.key) ?: false

    fun needMonthlyIncomeInfo(): Boolean = showFields?.contains(AddInfoType.MONTHLY_INCOME.key) ?: false

    fun needContactsInfo(): Boolean = showFields?.contains(AddInfoType.DIRECT_CONTACT.key) ?: false
            || showFields?.contains(AddInfoType.IN_DIRECT_CONTACT.key) ?: false
}
