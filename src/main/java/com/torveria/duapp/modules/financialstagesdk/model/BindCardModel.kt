package com.torveria.duapp.modules.financialstagesdk.model

/**
 * Reply of a bind card request: the ids that the verification code confirmation sends back.
 */
data class BindCardModel(
    val bindCardId: Long? = null,
    val authId: String? = null
)
