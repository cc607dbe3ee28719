/*
 * Returns the wrapped activity's defaultViewModelProviderFactory each time it is invoked, read at
 * call time rather than stored.
 */
package com.torveria.duapp.libs.common_search.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class CommonSearchResultActivitySpecialViewModelFactory(
    private val thisViewModels: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = this.thisViewModels.defaultViewModelProviderFactory
}
