package com.torveria.duapp.modules.pay.ui

import app.callback2.FilteredCallback
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog
import com.torveria.duapp.modules.du_mall_common.model.pay.BindBankCardResult
import com.torveria.duapp.modules.pay.CashierPayFacade
import java.util.UUID

/**
 * The SMS-code sheet of VerifyBankCardActivity. The code is checked against the bind request
 * (origReqNo = the activity's requestId): success finishes the bind (VerifyBankCardCodeAction), an
 * error clears the input (VerifyBankCardCodeErrorAction). Resend repeats the bind request; on its
 * success the input is cleared and the countdown restarts.
 */
class DialogCallback(private val activity: VerifyBankCardActivity) : FinanceBottomVerCodeDialog.Listener {

    override fun onCodeEntered(dialog: FinanceBottomVerCodeDialog, code: String?) {
        val creditCard = activity.isCreditCardMode()
        CashierPayFacade.verifyBankCardCode(
            reqNo = UUID.randomUUID().toString().replace("-", ""),
            origReqNo = activity.requestId ?: "",
            verCode = code ?: "",
            cardNo = activity.getEncryptedBankNum(),
            tel = activity.getPhoneInput(),
            cvv2 = if (creditCard) activity.binding.securityCodeInput.contentWithoutSpace else "",
            validDate = if (creditCard) activity.binding.validityPeriodInput.contentWithoutSpace else "",
            name = activity.name,
            certNo = activity.certNo,
            scenes = activity.scene,
            sceneType = activity.sceneType,
            orderNo = activity.orderNo,
            accessToken = activity.accessToken,
            cardId = activity.cardId,
            callback = FilteredCallback<BindBankCardResult>(
                dialog,
                VerifyBankCardCodeAction(activity),
                VerifyBankCardCodeErrorAction(dialog)
            )
        )
    }

    override fun onResendClicked(dialog: FinanceBottomVerCodeDialog) {
        SubmitClickHandler(activity).bindCard(
            FilteredCallback<Any>(dialog, { _ ->
                dialog.clearVerifyCode()
                dialog.startCountdown()
            })
        )
    }

    override fun onCloseClicked() {}

    override fun onTagClicked() {}

    override fun onCancel() {}

    override fun onResume() {}
}
