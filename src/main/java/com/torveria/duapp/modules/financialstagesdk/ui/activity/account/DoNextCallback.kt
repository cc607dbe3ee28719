/*
 * Clears the loading dialog. On a non-null temp-cert model it either runs toAuth in lifecycleScope
 * (when fromTempCert) or starts face auth directly. A null model only dismisses the dialog.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import androidx.lifecycle.lifecycleScope
import com.torveria.duapp.modules.financialstagesdk.model.TempCertInfoModel
import kotlinx.coroutines.launch

internal class DoNextCallback(private val activity: RealNameAuthenticationActivityV2) :
    Function1<TempCertInfoModel?, Unit> {
    override fun invoke(it: TempCertInfoModel?) {
        activity.loadingDialog?.dismiss()
        activity.loadingDialog = null
        it?.apply {
            if (activity.fromTempCert) {
                activity.lifecycleScope.launch { activity.toAuth() }
            } else {
                activity.startAuth()
            }
        }
    }
}
