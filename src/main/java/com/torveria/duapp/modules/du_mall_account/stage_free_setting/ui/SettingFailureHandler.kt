/*
 * Handles a failed settings submission according to its error code. Codes 70002 and 70004 keep the
 * verification-code dialog open, show the message and clear the input so the user can retry. Any
 * other code closes the dialog, then either only shows the message or reports a failed result to
 * onVerifyResult, depending on isToastOnly.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui

import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog

internal class SettingFailureHandler(
    val dialog: FinanceBottomVerCodeDialog?,
    val isToastOnly: Boolean,
    val that: StagesSecretFreePaymentSettingActivity,
    val isSimulate: Boolean
) : Function2<Int, String?, Unit> {

    override fun invoke(code: Int, message: String?) {
        when (code) {
            70002, 70004 -> {
                //提示并清空验证码输入框
                ToastUtils.showToast(message)
                dialog?.clearVerifyCode()
            }

            else -> {
                // dismissAllowingStateLoss avoids an exception when the failure arrives after the
                // activity state was saved.
                dialog?.dismissAllowingStateLoss()
                if (isToastOnly) {
                    ToastUtils.showToast(message)
                } else {
                    that.onVerifyResult(false, isSimulate, message)
                }
            }
        }
    }
}
