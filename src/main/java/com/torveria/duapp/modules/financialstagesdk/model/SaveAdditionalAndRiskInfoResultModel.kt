/*
 * A result with two nullable flags, each false when omitted.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class SaveAdditionalAndRiskInfoResultModel(
    val needFace: Boolean? = false,
    val needOcr: Boolean? = false,
)
