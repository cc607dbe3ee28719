/*
 * Holds the monthly-instalment payment data: trial plans, agreements, title image, zero-term
 * support and slogan, plus an application state.
 */
package com.torveria.duapp.modules.pay.ccv2.model

data class MonthlyPayDataModel(

    var installmentTrials: List<InstallmentTrialsModel>? = null,

    val jwApplyState: Int = 0,

    val agreementList: List<InstalmentAgreementInfoModel>? = null,

    val titleImg: InstalmentTitleImgModel? = null,

    val supportZeroTerm: Boolean,

    val zeroTermTrialSlogan: String? = null
) {
    /**
     * Only state 2 counts as opened, so the default 0 and every other value return false.
     */
    fun isJwOpened(): Boolean = jwApplyState == 2
}
