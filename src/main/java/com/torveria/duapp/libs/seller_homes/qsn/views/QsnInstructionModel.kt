/*
 * Immutable holder for a single instruction text, which defaults to empty.
 */
package com.torveria.duapp.libs.seller_homes.qsn.views

data class QsnInstructionModel(
    val instruction: String = ""
)
