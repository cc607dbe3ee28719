package com.torveria.duapp.modules.financialstagesdk.model

/**
 * Bill installment reservation entry of the settings page: its text and the url it opens.
 */
data class ReservationEntry(
    val reservationEntryText: String? = null,
    val jumpUrl: String? = null
)
