package com.torveria.duapp.modules.financialstagesdk.model

/**
 * Reply of a bind card request: the ids that the verification code confirmation sends back, or
 * the page that verifies the card instead of a code (bindCardUrl).
 */
data class BindCardModel(
    val bindCardId: Long? = null,
    val authId: String? = null,
    val bindCardUrl: String? = null
)
