/*
 * On a successful SMS confirmation, shows a toast and returns the bank-card account type, bank
 * name and card number to the calling screen, then closes the activity.
 */
package com.torveria.duapp.modules.pay.ui

import android.app.Activity
import android.content.Intent

import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.model.ConfirmAuthSmsResultModel
import com.torveria.duapp.modules.pay.model.PayCashAccountType

class ConfirmAuthSmsSuccessHandler(val activity: CashAccountVerifyBankCardActivity) :
    Function1<Any?, Unit> {
    override fun	invoke(p1:	Any?):	Unit	{
        (p1 as? ConfirmAuthSmsResultModel)?.let { info ->
            ToastUtils.showToast(R.string.du_pay_auto_gen_120.getStringRes())
            val intent = Intent()
            intent.putExtra(
                "accountType",
                PayCashAccountType.PAY_CASH_ACCOUNT_BANK_CARD.type
            )
            intent.putExtra("bankName", info.bankName)
            intent.putExtra("cardNo", info.cardNo)
            // The result must be set before finish so that it reaches the caller;
            // ActivityAop.onPreFinish receives a class label and method name just before
            // finishing.
            activity.setResult(Activity.RESULT_OK, intent)
            ActivityAop.onPreFinish(
                activity,
                "com.torveria.duapp.modules.pay.ui.CashAccountVerifyBankCardActivity\$confirmAuthSms\$1",
                "invoke"
            )
            activity.finish()
        }
    }
}
