/*
 * No-argument callback that opens the transaction-password bottom dialog on the activity's
 * supportFragmentManager, with MallCashExtractActivityInitClick211 handling the entered password.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog

internal class MallCashExtractActivityInitClick21(private val activity: MallCashExtractActivity) :
	Function0<Unit> {
	override fun invoke() {
		FinanceBottomTransactionPwdDialog.Factory.create(
			manager = activity.supportFragmentManager,
		).apply {
			this.passwordListener = MallCashExtractActivityInitClick211(this@MallCashExtractActivityInitClick21.activity)
		}.showDialog()
	}
}
