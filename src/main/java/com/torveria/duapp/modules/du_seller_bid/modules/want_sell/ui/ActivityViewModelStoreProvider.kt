/*
 * Returns the activity's ViewModelStore on each call, so ViewModels taken from it live in the
 * activity's own store.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
