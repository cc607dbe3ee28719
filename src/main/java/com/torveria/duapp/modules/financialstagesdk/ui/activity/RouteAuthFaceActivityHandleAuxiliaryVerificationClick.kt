/*
 * Click listener that ignores the clicked view and asks the configured networkTask to open login
 * from the activity; without a networkTask the click does nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.View
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit

class RouteAuthFaceActivityHandleAuxiliaryVerificationClick(private val activity: RouteAuthFaceActivity ) : View.OnClickListener {

    override fun onClick(v: View?) {
        FinancialStageKit.config.networkTask?.openLogin(activity)
    }


}
