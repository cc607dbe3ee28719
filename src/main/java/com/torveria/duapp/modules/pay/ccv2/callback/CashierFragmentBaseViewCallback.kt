package com.torveria.duapp.modules.pay.ccv2.callback

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.torveria.duapp.modules.du_mall_common.utils.page.FragmentViewCallback
import com.torveria.duapp.modules.pay.ccv2.CcViewModel

open class CashierFragmentBaseViewCallback(fragment: Fragment) : FragmentViewCallback(fragment, true) {
    /**
     * Scoped to the fragment's activity, so every callback and dialog in that activity sees the
     * same CcViewModel.
     */
    @get:JvmName("viewModelValue")
    val viewModel: CcViewModel by fragment.activityViewModels()
    /**
     * Taken from the runtime class, so it names the subclass rather than this base class.
     */
    val simpleName = this::class.java.simpleName

    fun getViewModel() = viewModel

    /** The cashier data was shown again; callbacks that track what they show report it anew. */
    open fun onRefresh() {
    }

}
