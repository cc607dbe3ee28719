/*
 * Handles the bank-card selection dialog's two callbacks. Adding a card takes one of three paths,
 * chosen by an A/B flag and by whether the selector dialog has a finance source. Cancelling
 * selects pay tool 6 on the selector dialog unless it is already selected.
 */
package com.torveria.duapp.modules.pay.ui

import app.dialog.DialogHelper
import com.torveria.duapp.common.helper.AbTestManager

/**
 * 添加银行卡监听实现
 */
class PaySelectorBankCardListener(
    val selectorDialog: PaySelectorDialog,
    val bankCardDialog: SelectPayBankCardDialog
) : SelectPayBankCardDialog.BankCardSelectionListener {

    override fun onAddCardClick() {
        // 添加银行卡
        if (selectorDialog.isFinanceSource()) {
            // Both branches check the same flag first. When it reads "1", the source makes no
            // difference and the same pre-consult runs with a null first argument.
            if (AbTestManager.getStringValue("587_cashier_pre_bc_action", "0") == "1") {
                //新的控制 绑卡： 1：前置意愿预检查
                selectorDialog.preConsultBankCard(null, "CASHIER_QUICK_BIND")
            } else {
                // 金融来源时添加银行卡
                selectorDialog.openBindBankCard()
            }
        } else {
            if (AbTestManager.getStringValue("587_cashier_pre_bc_action", "0") == "1") {
                //新的控制 绑卡： 1：前置意愿预检查
                selectorDialog.preConsultBankCard(null, "CASHIER_QUICK_BIND")
            } else {
                // 打开添加银行卡
                DialogHelper.showOrderDialog(
                    selectorDialog.cashierModel?.orderId ?: "",
                    selectorDialog.typeId,
                    bankCardDialog.context ?: return
                )
            }
        }
    }

    override fun onCancel() {
        if (selectorDialog.selectedPayTool != 6) {
            selectorDialog.selectPayItem(6, false)
        }
    }

}
