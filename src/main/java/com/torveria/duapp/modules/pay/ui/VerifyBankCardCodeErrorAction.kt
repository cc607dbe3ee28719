/*
 * Handles a failed code check by clearing the entered code, toasting the error message and
 * returning false.
 */
package com.torveria.duapp.modules.pay.ui

import api.model.SimpleErrorMsg
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog

/**
 * 验证码校验失败回调
 */
internal class VerifyBankCardCodeErrorAction(private val dialog: FinanceBottomVerCodeDialog) : (Any?) -> Boolean {
    override fun invoke(any: Any?): Boolean {
        val errorMsg = any as SimpleErrorMsg<*>?
        dialog.clearVerifyCode()
        ToastUtils.showToast(errorMsg?.msg)
        return false
    }

}
