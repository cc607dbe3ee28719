/*
 * Stateless singleton factory that builds a new AppointConfirmTipView from the given ViewGroup's
 * context. It does not add the view to that parent.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import android.view.ViewGroup
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointConfirmTipView

object ConfirmTipViewFactory : (ViewGroup) -> AppointConfirmTipView {
    override fun invoke(view: ViewGroup): AppointConfirmTipView {
        return AppointConfirmTipView(view.context)
    }
}
