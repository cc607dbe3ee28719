/*
 * Stateless singleton factory that builds a new AppointItemDividerView from the given ViewGroup's
 * context. It does not add the view to that parent.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import android.view.ViewGroup
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointItemDividerView

object ItemDividerViewFactory : (ViewGroup) -> AppointItemDividerView {
    override fun invoke(view: ViewGroup): AppointItemDividerView {
        return AppointItemDividerView(view.context)
    }
}
