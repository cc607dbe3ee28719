/*
 * Opens the shipping address page in selection mode, titled for picking a return address. The
 * fragment receives the outcome as a result for request code 123.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import com.alibaba.android.arouter.launcher.ARouter
import app.router.RouterHelper

class ReturnAddressPickAction(private val fragment: AppointPickUpFragment) : () -> Unit {
    override fun invoke() {
        // prePageAddressId falls back to 0 when backAddressId is null, so the page always receives
        // a value.
        RouterHelper.navigateForResult(
            fragment,
            123,
            ARouter.getInstance().build("/account/ShippingAddressPage")
                .withBoolean("isSelectAddress", true)
                .withLong("prePageAddressId", fragment.viewModel.backAddressId ?: 0)
                .withString("title", "选择回寄地址")
        )
    }
}
