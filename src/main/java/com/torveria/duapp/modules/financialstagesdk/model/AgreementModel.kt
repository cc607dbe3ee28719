/*
 * Names an agreement, its scene code and URL; absent values stay null or zero.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class AgreementModel(
        val agreementName: String? = null,
        val scene: Int = 0,
        val agreementUrl: String? = null
)
