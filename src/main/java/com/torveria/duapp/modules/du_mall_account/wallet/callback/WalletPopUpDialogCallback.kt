/*
 * Shows wallet pop-up dialogs driven by the view model: onCreate observes popUpData with the
 * activity as owner and hands each emitted pop window model, the view model and the firstLoad flag
 * to WalletDialogHelper.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.callback

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.du_mall_account.wallet.callback.base.WalletBaseViewCallback
import com.torveria.duapp.modules.du_mall_account.wallet.helper.WalletDialogHelper
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely

class WalletPopUpDialogCallback(
    activity: AppCompatActivity
) : WalletBaseViewCallback(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.popUpData.observeSafely(activity) {
            WalletDialogHelper.handlePopWindow(activity, it.popWindowModel, viewModel, it.firstLoad)
        }
    }

}
