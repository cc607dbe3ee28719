/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, for use by a
 * viewModels delegate.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel Factory 提供动作
 *
 * BatchBidSubmitCallBackV2 中 viewModels 委托使用的默认 Factory
 */
class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
