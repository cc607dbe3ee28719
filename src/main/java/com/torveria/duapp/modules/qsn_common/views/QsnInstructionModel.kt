package com.torveria.duapp.modules.qsn_common.views

/**
 * The questionnaire's answering instructions, shown under its title (QsnInstructionView).
 */
data class QsnInstructionModel(
    val instruction: String = ""
)
