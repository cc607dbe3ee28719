/*
 * Supplies an activity's own default ViewModel factory, read from the activity each time it is
 * invoked.
 */
package com.torveria.duapp.libs.network.request.extension.du

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ComponentActivityFactoryFunction(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
