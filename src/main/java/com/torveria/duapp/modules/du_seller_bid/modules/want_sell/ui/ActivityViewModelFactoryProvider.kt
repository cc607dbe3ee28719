/*
 * Hands out the activity's default ViewModel factory on each call, wherever a function that
 * produces a factory is expected.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
