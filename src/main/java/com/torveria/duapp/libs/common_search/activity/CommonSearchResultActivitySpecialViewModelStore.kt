/*
 * Returns the wrapped activity's viewModelStore each time it is invoked, read at call time rather
 * than cached in this object.
 */
package com.torveria.duapp.libs.common_search.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class CommonSearchResultActivitySpecialViewModelStore(
    private val thisViewModels: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val viewModelStore = this.thisViewModels.viewModelStore
        return viewModelStore
    }
}
