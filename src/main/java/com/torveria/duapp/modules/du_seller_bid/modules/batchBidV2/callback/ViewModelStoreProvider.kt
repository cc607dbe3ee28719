/*
 * Returns the activity's ViewModelStore on each call, so view models obtained through the
 * viewModels delegate are scoped to that activity.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * ViewModel Store 提供动作
 *
 * BatchBidSubmitCallBackV2 中 viewModels 委托使用的 ViewModelStore
 */
class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
