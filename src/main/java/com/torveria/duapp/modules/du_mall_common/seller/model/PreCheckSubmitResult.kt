/*
 * Carries the outcome of a pre-submit check: polling settings, plus a status, description, title
 * and button text.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

data class PreCheckSubmitResult(
    val pollingTimes: Int = 0,
    val pollingTime: Int = 0,
    val needPolling: Boolean = false,
    val resultStatus: Int = 1,
    val resultDesc: String? = null,
    val resultTitle: String? = null,
    val resultBtnName: String? = null
)
