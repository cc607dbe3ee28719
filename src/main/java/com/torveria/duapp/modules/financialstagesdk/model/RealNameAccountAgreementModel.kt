/*
 * Holds an agreement's protocol title and URL, both nullable and null by default.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class RealNameAccountAgreementModel(
    val protocolTitle: String? = null,
    val protocolUrl: String? = null
)
