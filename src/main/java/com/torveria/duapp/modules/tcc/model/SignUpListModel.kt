package com.torveria.duapp.modules.tcc.model

/** The sign-up categories (PayMerchantApi.getSignUpList); popupsDesc is the text confirmed for type 1. */
data class SignUpListModel(
    val signUpList: List<SignUpModel>? = null,
    val popupsDesc: String? = null
)
