/*
 * Pairs a nullable show flag, which defaults to false, with optional entry details.
 */
package com.torveria.duapp.modules.du_mall_account.model

data class BeautyCardInfoModel(
    val showEntry: Boolean? = false,
    val entryInfo: BeautyCardInfoEntryModel? = null
)
