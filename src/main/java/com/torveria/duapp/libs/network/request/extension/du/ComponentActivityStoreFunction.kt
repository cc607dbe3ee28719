/*
 * Supplies an activity's own ViewModelStore, read from the activity each time it is invoked.
 */
package com.torveria.duapp.libs.network.request.extension.du

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ComponentActivityStoreFunction(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
