/*
 * A dialog button action that opens the recharge route taken from AddressWrapper's stored
 * pre-check result and then dismisses the dialog.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse.helper

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import app.router.RouterHelper

internal class ProcessResultDialogAction(private val activity : FragmentActivity)
    :(CommonDialog2,View?) ->  Unit  {
    override fun invoke(dialog: CommonDialog2, view: View?) {
        // If the pre-check result or any field along this path is null, a null route is passed to
        // the router.
        val jump2RechargePageRoute = AddressWrapper.preCheckResult?.userFundValidationResp?.jump2RechargePageRoute
        RouterHelper.openUrlWithBundle(
            activity,
            jump2RechargePageRoute, null
        )
        dialog.dismiss()
    }
}
