/*
 * Returns the activity's defaultViewModelProviderFactory, read from the activity on every call
 * rather than cached.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider2(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
