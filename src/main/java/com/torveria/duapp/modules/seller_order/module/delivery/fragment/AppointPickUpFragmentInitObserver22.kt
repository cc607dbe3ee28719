/*
 * Callback that starts appointment creation through the fragment's createAppoint.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

internal class AppointPickUpFragmentInitObserver22(
    private val fragment: AppointPickUpFragment
) : () -> Unit {

    override fun invoke() {
        fragment.createAppoint()
    }
}
