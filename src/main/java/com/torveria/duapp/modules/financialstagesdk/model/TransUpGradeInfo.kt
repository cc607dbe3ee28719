package com.torveria.duapp.modules.financialstagesdk.model

/**
 * Reply of the upgrade query: the options for the supplement sections, which sections the server
 * asks for (showFields holds AddInfoType keys), the agreement shown with the submit button, the
 * rights image, section title and bottom tip, and the career the user already gave.
 */
data class TransUpGradeInfo(
    val supplementInfo: SupplementInfo? = null,
    val showFields: List<String>? = null,
    val prefixAgreement: String? = null,
    val agreementTitle: String? = null,
    val upgradeRightsImgUrl: String? = null,
    val supplementTitle: String? = null,
    val supplementBottomTxt: String? = null,
    val userAdditionalInfo: UserAdditionalInfo? = null
) {
    fun needEducationInfo(): Boolean = showFields?.contains(AddInfoType.EDUCATION.key) ?: false

    fun needCareerInfo(): Boolean = showFields?.contains(AddInfoType.CAREER.key) ?: false

    fun needMonthlyIncomeInfo(): Boolean = showFields?.contains(AddInfoType.MONTHLY_INCOME.key) ?: false

    fun needContactsInfo(): Boolean = showFields?.contains(AddInfoType.DIRECT_CONTACT.key) ?: false
            || showFields?.contains(AddInfoType.IN_DIRECT_CONTACT.key) ?: false
}
