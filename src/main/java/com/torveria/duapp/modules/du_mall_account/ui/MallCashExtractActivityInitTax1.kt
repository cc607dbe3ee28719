/*
 * On click, converts the entered yuan amount to fen and asks the server for a trial calculation
 * for the current account type. MallCashExtractActivityTrialCal1 draws a successful result, and
 * MallCashExtractActivityTrialCal2 clears the stored model on error.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_account.R
import com.torveria.duapp.modules.du_mall_common.api.onLoadError
import com.torveria.duapp.modules.du_mall_common.api.onLoadSuccess
import com.torveria.duapp.modules.du_mall_common.api.toLoadResultFlow
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import app.account2.MallAccountFacade
import kotlinx.coroutines.flow.launchIn
import app.log2.AppLogger
import java.math.BigDecimal

internal class MallCashExtractActivityInitTax1(val activity: MallCashExtractActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        // BigDecimal avoids double rounding, and toLong drops any fraction left after scaling, so
        // "12.345" becomes 1234 fen. Empty or non-numeric input throws and ends the click with a
        // toast.
        val withDrawFenAmount = try {
            BigDecimal(
                activity.getTrimmedAmount()
            ).multiply(BigDecimal(100)).toLong()
        } catch (e: Exception) {
            ToastUtils.showToast(getStringRes(R.string.mall_cash_extract_3))
            AppLogger.tag(activity.tag).d("riskVerify getWithDrawFenAmount", e)
            return
        }
        activity.apply {
            // The flow is collected in lifecycleScope, so a pending request is cancelled when the
            // activity is destroyed.
            MallAccountFacade.trialCal(withDrawFenAmount, accountType)
                .toLoadResultFlow()
                .onLoadSuccess(MallCashExtractActivityTrialCal1(this))
                .onLoadError(MallCashExtractActivityTrialCal2(this))
                .launchIn(lifecycleScope)
        }
    }
}
