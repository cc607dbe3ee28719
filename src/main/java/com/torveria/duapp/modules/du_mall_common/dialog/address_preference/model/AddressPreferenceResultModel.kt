package com.torveria.duapp.modules.du_mall_common.dialog.address_preference.model

/**
 * What AddressPreferenceDialog hands back on confirm: the order it was opened for and the selected
 * options, each a map of "preferenceTypeCode" and "preferenceOptionCode".
 */
data class AddressPreferenceResultModel(
    val subOrderNo: String? = null,
    val expressNo: String? = null,
    val expressType: String? = null,
    val externalBizId: String? = null,
    val preferences: List<Map<String, String>> = emptyList()
)
