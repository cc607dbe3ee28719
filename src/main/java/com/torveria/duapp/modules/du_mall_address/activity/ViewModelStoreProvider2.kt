/*
 * Returns the activity's viewModelStore on every call, reading it from the activity each time.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore  = activity.viewModelStore
}
