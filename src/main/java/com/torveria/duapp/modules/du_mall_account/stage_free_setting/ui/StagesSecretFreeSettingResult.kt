/*
 * Handles a successful settings submission. It closes the verification dialog, then either shows
 * the result text as a toast and runs onSuccess, or passes a success result with that text to
 * onVerifyResult.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui

import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog
import com.torveria.duapp.modules.du_mall_account.stage_free_setting.model.StagesOpenResultModel

internal fun StagesSecretFreeSettingResult(
    data: StagesOpenResultModel?,
    dialog: FinanceBottomVerCodeDialog?,
    isToastOnly: Boolean,
    that: StagesSecretFreePaymentSettingActivity,
    isSimulate: Boolean,
    onSuccess: (() -> Unit)?
) {
    dialog?.dismissAllowingStateLoss()
    if (isToastOnly) {
        ToastUtils.showToast(data?.toast)
        // Only the toast-only path runs onSuccess. The other path leaves any follow-up to
        // onVerifyResult.
        onSuccess?.invoke()
    } else {
        that.onVerifyResult(true, isSimulate, data?.toast)
    }
}
