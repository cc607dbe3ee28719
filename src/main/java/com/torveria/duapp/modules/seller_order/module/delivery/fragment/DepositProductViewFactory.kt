/*
 * Stateless singleton factory that builds a new DepositAppointProductView from the given
 * ViewGroup's context. It does not add the view to that parent.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import android.view.ViewGroup
import com.torveria.duapp.modules.seller_order.module.delivery.view.DepositAppointProductView

object DepositProductViewFactory : (ViewGroup) -> DepositAppointProductView {
    override fun invoke(view: ViewGroup): DepositAppointProductView {
        return DepositAppointProductView(view.context)
    }
}
