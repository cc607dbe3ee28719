/*
 * Holds the secret-free setting state, and derives both the label text and a numeric status from
 * isOpen alone; enableOpen is stored but used by neither.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.model

import com.torveria.duapp.modules.du_mall_account.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

data class StagesSecretFreeModel(
    val enableOpen: Boolean = false,
    val isOpen: Boolean = false,
    val title: String? = null,
    val headTitle: String? = null,
    val productName: String? = null,
    val advTitles: List<AdvTitleModel>? = null,
    val singleQuotaInfoList: List<StagesSecretFreePaymentLimitModel>? = null,
    val agreementDetail: AgreementDetail? = null,
    val duPaySignTipsPrefix: String? = null,
    val duPaySignTipsSuffix: String? = null,
) {

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString all ignore it.
     */
    var defaultLimit: String? = null

    fun pageType(): String {
        return if (isOpen) {
            getStringRes(R.string.account_stage_free_paying)
        } else {
            getStringRes(R.string.account_stage_free_click_to_implement)
        }
    }

    /**
     * Maps isOpen to 1 when true and 0 when false.
     */
    fun status(): Int {
        return if (isOpen) {
            1
        } else {
            0
        }
    }
}
