package com.torveria.duapp.modules.pay.ui

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel

/**
 * The SMS code that the pay selector's appSend asked for: the code confirms the pay of the send's
 * pay log, as the bank-card SMS check does (BankCardSmsVerifyListener).
 */
class PaySendVerCodeListener(
    dialog: PaySelectorDialog,
    model: PaySendModel
) : FinanceBottomVerCodeDialog.Listener by BankCardSmsVerifyListener(
    dialog.orderNum,
    dialog.typeId.toString(),
    "",
    model.verifyToken,
    dialog.also { it.payLogNum = model.payLogNum }
)
