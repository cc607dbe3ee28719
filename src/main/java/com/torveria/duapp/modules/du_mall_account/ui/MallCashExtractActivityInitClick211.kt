/*
 * Handles the entered transaction password. It turns the trimmed amount into fen, then calls
 * riskVerify with the password's MD5, that amount, the tax model's channel and a
 * CashExtractCallback, and closes the dialog shortly after.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import androidx.lifecycle.lifecycleScope
import app.account2.MallAccountFacade
import app.crypto.Md5Util
import app.log2.AppLogger
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog
import com.torveria.duapp.modules.du_mall_account.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import java.math.BigDecimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class MallCashExtractActivityInitClick211(
	private val activity: MallCashExtractActivity
) : FinanceBottomTransactionPwdDialog.PasswordListener{
	override fun onPasswordEntered(dialog: FinanceBottomTransactionPwdDialog, pwd: String) {
		// Converts yuan to fen with truncation: "12.34" gives 1234 and "0.005" gives 0. A blank or
		// non-numeric amount throws, and the method ends in the catch.
		val withDrawAmount: Long = try {
			BigDecimal(activity.getTrimmedAmount())
				.multiply(BigDecimal(100))
				.toLong()
		} catch (e: Exception) {
			ToastUtils.showToast(getStringRes(R.string.du_mall_account_alipay_check_amount_hint))
			AppLogger.tag(activity.tag).wtf("riskVerify getWithDrawFenAmount", e)
			dialog.dismiss()
			return
		}


		MallAccountFacade.riskVerify(
			sceneType = activity.getSceneType(),
			withdrawPassword = Md5Util.md5(pwd + ""),
			payAmount = withDrawAmount,
			channel = activity.taxCalModel?.channel,
			callback = CashExtractCallback(activity).withoutToast(),
		)
		// The dismissal waits 200 ms on lifecycleScope, so it is dropped if the activity is
		// destroyed first.
		activity.lifecycleScope.launch {
			delay(200)
			dialog.dismiss()
		}
	}

	override fun onDismiss() {}

	override fun onResume() {}
}
