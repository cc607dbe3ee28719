/*
 * Base for the merchant-center dialog delegates that the controller tries in turn. Each delegate
 * reads the activity-scoped IMCViewModel and reports from tryShow whether it showed a dialog.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import com.torveria.duapp.modules.mall_seller.merchant.center.viewmodel.IMCViewModel

abstract class IMCBaseDialogDelegate constructor(
    @JvmField
    val activity: FragmentActivity
){
    /**
     * Resolved from the activity's ViewModelStore on first access, so all delegates of one
     * activity share the same view model instance.
     */
    private val viewModelLazy = ViewModelLazy(
        IMCViewModel::class,
        { activity.viewModelStore },
        { activity.defaultViewModelProviderFactory }
    )

    val viewModel: IMCViewModel
        get() = viewModelLazy.value

    /**
     * True means a dialog was shown and the controller stops trying further delegates.
     */
    abstract suspend fun tryShow(): Boolean

    interface DelegateFactory {
        fun createDelegate(activity: FragmentActivity): IMCBaseDialogDelegate
    }
}
