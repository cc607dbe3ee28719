package com.torveria.duapp.modules.financialstagesdk.ui.view.additional.event

/**
 * The agreement step's answer to the additional-information page: the flow's extra info JSON
 * (its flowSwitch decides whether the page only enables commit or submits itself) and whether the
 * merged flow is open.
 */
class AdditionalAgreementEvent(
    val extraInfoModelJsonStr: String? = null,
    val isMergeOpen: Boolean? = null
)
