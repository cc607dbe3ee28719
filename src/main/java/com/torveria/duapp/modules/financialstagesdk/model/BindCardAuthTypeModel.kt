package com.torveria.duapp.modules.financialstagesdk.model

/**
 * Reply of the card auth type query: the full card description that fills the card number input.
 */
data class BindCardAuthTypeModel(
    val authType: Int? = null,
    val completeCardDesc: String? = null
) {
    /**
     * Ways a card binding is confirmed.
     */
    enum class BindCardAuthTypeEnum(val type: Int) {
        VER_CODE(1)
    }
}
