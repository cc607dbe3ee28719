package com.torveria.duapp.modules.pay.ui

import app.callback2.FilteredCallback
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog
import com.torveria.duapp.modules.du_mall_common.model.pay.BindBankCardResult
import com.torveria.duapp.modules.pay.CashierPayFacade
import java.util.UUID

/**
 * The SMS-code sheet of AddBankCardActivity. The code is checked against the bind request
 * (origReqNo = the activity's requestId): success finishes the bind
 * (AddBankCardActivityVerifyBankCardCode1), an error clears the input
 * (AddBankCardActivityVerifyBankCardCode2). Resend repeats the bind request; on its success the
 * input is cleared and the countdown restarts.
 */
class VerifyCodeListener(private val activity: AddBankCardActivity) : FinanceBottomVerCodeDialog.Listener {

    override fun onCodeEntered(dialog: FinanceBottomVerCodeDialog, code: String?) {
        CashierPayFacade.verifyBankCardCode(
            reqNo = UUID.randomUUID().toString().replace("-", ""),
            origReqNo = activity.requestId,
            verCode = code ?: "",
            cardNo = activity.getCardNoInput(),
            tel = activity.getPhoneInput(),
            name = activity.name,
            certNo = activity.certNo,
            scenes = activity.scene,
            sceneType = activity.sceneType,
            orderNo = activity.orderNo,
            accessToken = activity.accessToken,
            cardId = activity.getCardIdOrEmpty(),
            behaviorId = activity.behaviorId,
            callback = FilteredCallback<BindBankCardResult>(
                dialog,
                AddBankCardActivityVerifyBankCardCode1(activity),
                AddBankCardActivityVerifyBankCardCode2(dialog)
            )
        )
    }

    override fun onResendClicked(dialog: FinanceBottomVerCodeDialog) {
        CashierPayFacade.bindBankCardWithRisk(
            activity.generateRequestId(),
            2,
            activity.getCardNoInput(),
            activity.getPhoneInput(),
            null,
            null,
            activity.name,
            activity.certNo,
            activity.scene,
            activity.amount,
            activity.bindCardSceneType,
            null,
            activity.cardId,
            null,
            activity.behaviorId,
            activity.bankCode,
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
