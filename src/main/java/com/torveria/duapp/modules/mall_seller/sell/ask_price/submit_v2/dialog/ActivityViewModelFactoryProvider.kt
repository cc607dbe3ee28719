/*
 * Supplies the host activity's default ViewModel factory on each call, so a fragment can create
 * ViewModels through its activity.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
