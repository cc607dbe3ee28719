package com.torveria.duapp.modules.pay.ui

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback

/**
 * Answer to the cashier's card-count check (CashierPayFacade.checkCardCount) for a certified user:
 * the add-bank-card page opens, and the pay dialog reloads its cards when that page returns.
 */
class ResultHelper(
    private val activity: FragmentActivity,
    private val dialog: PaySelectorDialog
) : ProgressDialogCallback<String?>(activity, false) {

    override fun onSuccess(data: String?) {
        super.onSuccess(data)
        val postcard = ARouter.getInstance().build("/pay/AddBankCardActivity")
        LogisticsCenter.completion(postcard)
        dialog.cardSignResultLauncher.launch(Intent(activity, postcard.destination).putExtras(postcard.extras))
    }
}
