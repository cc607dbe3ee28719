/*
 * Handles a failed SMS code confirmation by clearing the entered code, showing the server message
 * as a toast and tracking the error code and message, each empty when missing.
 */
package com.torveria.duapp.modules.pay.ui

import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog
import com.torveria.duapp.modules.pay.util.CashierTracker

import api.model.SimpleErrorMsg

class ConfirmAuthSmsErrorHandler(val dialog: FinanceBottomVerCodeDialog) : Function1<Any?, Boolean>
{
    override fun	invoke(p1:	Any?):	Boolean	{
        // An argument that is not a SimpleErrorMsg becomes null, so the toast receives null and
        // tracking receives empty strings.
        val error = p1 as? SimpleErrorMsg<*>
        dialog.clearVerifyCode()
        ToastUtils.showToast(error?.msg)

        val code = error?.code?.toString().orEmpty()
        val message = error?.msg.orEmpty()
        CashierTracker.trackVerCodeErrorWithoutExtra(
            "confirmAuthSms", code, message, "CashAccountVerifyBankCardActivity")
        return false
    }
}
