/*
 * Reloads appointment data whenever the insurance view reports a new expiry time. It takes the
 * sender and back address IDs from that view's vm, not from the fragment's view model.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointInsuranceServiceView

class InsuranceDateChangeListener(private val fragment: AppointPickUpFragment, private val view: AppointInsuranceServiceView) : (Number) -> Unit {
    override fun invoke(expireTime: Number) {
        // toLong narrows any Number, so a fractional value such as 1.9 becomes 1.
        fragment.loadAppointData(view.vm.senderAddressId, false, view.vm.backAddressId, expireTime.toLong())
    }
}
