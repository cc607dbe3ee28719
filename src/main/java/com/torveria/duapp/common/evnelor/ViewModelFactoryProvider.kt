/*
 * Function object that returns the given activity's default ViewModelProvider.Factory, read each
 * time it is invoked.
 */
package com.torveria.duapp.common.evnelor

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
