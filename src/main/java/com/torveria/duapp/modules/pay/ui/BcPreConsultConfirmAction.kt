/*
 * Dialog button callback that ignores the CommonDialog2 and View it receives and opens the
 * pre-consult model's confirm button jump URL in the held activity.
 */
package com.torveria.duapp.modules.pay.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.modules.pay.ccv2.model.CashierBCPreConsultDialogButtonModel
import com.torveria.duapp.modules.pay.ccv2.model.CashierBCPreConsultDialogModel
import kotlin.jvm.internal.Lambda
import app.router.RouterHelper

internal class BcPreConsultConfirmAction(
    val activity: FragmentActivity,
    val model: CashierBCPreConsultDialogModel
) : Lambda<Unit>(2), Function2<CommonDialog2, View, Unit> {

    override fun invoke(commonDialog2: CommonDialog2, view: View) {
        val confirm: CashierBCPreConsultDialogButtonModel? = model.confirm
        val jumpUrl = confirm?.jumpUrl
        // An absent confirm button or jump URL becomes an empty string, so the route call is never
        // skipped.
        RouterHelper.openUrlInActivity(activity, jumpUrl ?: "")
    }
}
