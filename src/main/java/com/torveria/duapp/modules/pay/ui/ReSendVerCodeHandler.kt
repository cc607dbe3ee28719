/*
 * After a verification code is resent, clears the old code, restarts the dialog countdown and
 * saves the new request number on the activity, or an empty string when there is none.
 */
package com.torveria.duapp.modules.pay.ui

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog
import com.torveria.duapp.modules.pay.model.ApplyAuthBindResultModel

class ReSendVerCodeHandler(val dialog: FinanceBottomVerCodeDialog, val activity: CashAccountVerifyBankCardActivity) : Function1<Any?, Unit>
{
    override fun	invoke(p1:	Any?):	Unit	{
        val error = p1 as? ApplyAuthBindResultModel
        dialog.clearVerifyCode()
        dialog.startCountdown()
        activity.reqNo = error?.reqNo.orEmpty()
    }
}
