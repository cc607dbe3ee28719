/*
 * Stateless singleton factory that builds a new AppointLockerView from the given ViewGroup's
 * context. It does not add the view to that parent.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import android.view.ViewGroup
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointLockerView

object LockerViewFactory : (ViewGroup) -> AppointLockerView {
    override fun invoke(view: ViewGroup): AppointLockerView {
        return AppointLockerView(view.context)
    }
}
