/*
 * Dialog button handler that closes the dialog and, when an eaNo is present, opens the pickup
 * detail page for it.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import kotlin.jvm.functions.Function2

internal class PickUpDetailAction(
    private val eaNo: String?,
    private val fragment: AppointPickUpFragment
) : Function2<CommonDialog2, View, Unit> {
    override fun invoke(dialog: CommonDialog2, view: View) {
        // Dismissed first, so the dialog closes even when eaNo is null or empty and nothing else
        // happens.
        dialog.dismiss()
        if (eaNo?.isNotEmpty() == true) {
            // 上门单详情
            val activity = fragment.requireActivity()
            ARouter.getInstance().build("/deposit/PickUpDetailPage")
                .withString("eaNo", eaNo)
                .withBoolean("cancelPickUp", false)
                .navigation(activity)
        }
    }
}
