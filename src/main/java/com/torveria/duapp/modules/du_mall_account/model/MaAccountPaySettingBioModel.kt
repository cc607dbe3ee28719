/*
 * Carries biometric pay settings and the tip and close-window texts; the account detail holds it
 * as duPayBioPayDTO.
 */
package com.torveria.duapp.modules.du_mall_account.model

/**
 * Every field defaults to null, so a null open is distinct from false.
 */
data class MaAccountPaySettingBioModel(
    val bioPayType: Int? = null,
    val bioPayTypeName: String? = null,
    val open: Boolean? = null, //是否开启生物识别
    val descContent: String? = null,
    val tipsContent: String? = null,
    val tipsTitle: String? = null,
    val closeWindowTitle: String? = null,
    val closeWindowContent: String? = null,
    val closeWindowLeftButtonContent: String? = null,
    val closeWindowRightButtonContent: String? = null,
)
