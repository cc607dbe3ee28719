/*
 * Lazily supplies an activity's default view model factory as a no-argument function, reading it
 * again on each invoke.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
