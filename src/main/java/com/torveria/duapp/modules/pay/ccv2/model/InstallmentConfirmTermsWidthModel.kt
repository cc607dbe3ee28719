/*
 * Immutable holder for two pixel-free integer widths and two layout flags, with no logic of its
 * own.
 */
package com.torveria.duapp.modules.pay.ccv2.model

data class InstallmentConfirmTermsWidthModel(
    val equalItemW: Int,
    val unifiedW: Int,
    val hasTagRow: Boolean,
    val overflowRequiresScroll: Boolean
)
