/*
 * Lists phone numbers as rows of the shared action sheet and opens the dialer with the number that
 * was tapped.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog

import com.blankj.utilcode.util.PhoneUtils
import com.torveria.duapp.modules.du_mall_common.order.model.OrderPhoneModel

class OrderCallPhoneActionDialog : OrderActionBottomDialog<OrderPhoneModel>() {

    override fun getItemText(data: OrderPhoneModel): String {
        return data.tel ?: ""
    }

    override fun onItemClick(data: OrderPhoneModel) {
        // Any exception from dialing is caught and dropped, so a failed dial does not crash.
        runCatching {
            PhoneUtils.dial(data.tel.toString())
        }
    }
}
