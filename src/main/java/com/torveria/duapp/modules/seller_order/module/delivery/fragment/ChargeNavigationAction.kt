/*
 * Dialog button handler that routes to the postage account charge page and expects a result back
 * on the fragment.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import android.view.View
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import app.router.RouterHelper

internal class ChargeNavigationAction(
    private val fragment: AppointPickUpFragment
) : Function2<CommonDialog2, View?, Unit> {
    override fun invoke(dialog: CommonDialog2, view: View?) {
        // 去充值
        val postcard: Postcard = ARouter.getInstance().build("/merchant/PostageAccountChargePage")
        // The fragment receives the page's result under request code 1035. The dialog itself is
        // not dismissed here.
        RouterHelper.navigateForResult(
            fragment,
            1035,
            postcard
        )
    }
}
