/*
 * Lazily supplies an activity's view model store as a no-argument function, reading it again on
 * each invoke.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
