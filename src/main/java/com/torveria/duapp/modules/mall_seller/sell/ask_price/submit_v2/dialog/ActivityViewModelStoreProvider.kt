/*
 * Returns the host activity's ViewModelStore on each call, so a fragment can share ViewModels
 * scoped to its activity.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}
