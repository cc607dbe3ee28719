/*
 * Stateless singleton factory that builds a new AppointProductListTitleView from the given
 * ViewGroup's context. It does not add the view to that parent.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import android.view.ViewGroup
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointProductListTitleView

object ProductListTitleViewFactory : (ViewGroup) -> AppointProductListTitleView {
    override fun invoke(view: ViewGroup): AppointProductListTitleView {
        return AppointProductListTitleView(view.context)
    }
}
