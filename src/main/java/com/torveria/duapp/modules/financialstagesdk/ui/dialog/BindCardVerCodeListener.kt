/*
 * Connects the bottom verification-code dialog to FinancialStageFacade for
 * FsTwoElementBindCardDialog. Entering a code gathers the bind card id, auth id, card number,
 * phone and order number from the bind-card dialog and calls confirmBind. Resend calls resendSms,
 * and the other listener events are ignored. Both requests get callbacks that hold the code dialog
 * and the bind-card dialog.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog
import com.torveria.duapp.modules.financialstagesdk.model.BindCardAuthTypeModel
import app.applystatus.FinancialStageFacade

class BindCardVerCodeListener(val dialog: FsTwoElementBindCardDialog) : FinanceBottomVerCodeDialog.Listener {
    override fun onCodeEntered(verCodeDialog: FinanceBottomVerCodeDialog, s: String?) {
        // Missing models fall back to 0L and empty strings rather than stopping, so the request is
        // still sent.
        val bindCardId = dialog.bindCardModel?.bindCardId ?: 0L
        val verCode = s ?: ""
        val authId = dialog.bindCardModel?.authId ?: ""
        val authType = BindCardAuthTypeModel.BindCardAuthTypeEnum.VER_CODE.type
        val bankCardNo = dialog.historyBankCardInfo?.bankCardNo ?: ""
        val phoneNumber = dialog.getPhoneNumber()
        val orderNo = dialog.extraInfoModel?.orderNo
        FinancialStageFacade.confirmBind(
            authType, bankCardNo, phoneNumber,
            verCode, authId, bindCardId, null,
            orderNo, null, "JRSYSQY", null,
            ConfirmBindCardCallback(verCodeDialog, dialog)
        )
    }

    override fun onResendClicked(verCodeDialog: FinanceBottomVerCodeDialog) {
        val TAG = FsTwoElementBindCardDialog.DEFAULT_VALUE
        FinancialStageFacade.resendSms(
            dialog.bindCardModel?.bindCardId
                ?: 0L, null, BindCardSendCodeCallback(verCodeDialog, dialog)
        )
    }

    override fun onCloseClicked() {
    }

    override fun onTagClicked() {
    }

    override fun onCancel() {
    }

    override fun onResume() {
    }

}
