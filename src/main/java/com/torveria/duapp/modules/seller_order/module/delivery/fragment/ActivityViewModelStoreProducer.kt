/*
 * Returns the hosting activity's ViewModelStore, so view models scoped to the activity are shared;
 * throws if detached.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
