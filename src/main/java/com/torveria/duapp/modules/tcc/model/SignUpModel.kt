package com.torveria.duapp.modules.tcc.model

/** One sign-up category row of TccAggregateCategoryActivity; onSelected marks the chosen row. */
data class SignUpModel(
    val signUpType: Int? = null,
    val signUpLabel: String? = null,
    val signUpLimit: String? = null,
    val signUpDesc: String? = null,
    var onSelected: Boolean = false
) {
    val isOnSelected: Boolean
        get() = onSelected
}
