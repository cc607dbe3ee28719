/*
 * Zero-argument callback that forwards every invocation to the fragment's navigateToAddressPicker.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

class AddressPickerAction(private val fragment: AppointPickUpFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateToAddressPicker()
    }
}
