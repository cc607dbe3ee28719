/*
 * Returns the activity's defaultViewModelProviderFactory. It reads the value from the activity
 * anew on every invocation.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
