/*
 * Zero-argument callback that opens the pre-consult dialog model's cancel button jump URL in the
 * held activity.
 */
package com.torveria.duapp.modules.pay.ui

import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.modules.pay.ccv2.model.CashierBCPreConsultDialogButtonModel
import com.torveria.duapp.modules.pay.ccv2.model.CashierBCPreConsultDialogModel
import kotlin.jvm.internal.Lambda
import app.router.RouterHelper

internal class BcPreConsultCancelAction(
    val activity: FragmentActivity,
    val model: CashierBCPreConsultDialogModel
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val cancel: CashierBCPreConsultDialogButtonModel? = model.cancel
        val jumpUrl = cancel?.jumpUrl
        // A missing cancel button or jump URL becomes an empty string, so openUrlInActivity is
        // still called.
        RouterHelper.openUrlInActivity(activity, jumpUrl ?: "")
    }
}
