/*
 * Returns the activity's viewModelStore, read from the activity each time it is invoked.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
