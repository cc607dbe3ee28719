/*
 * Function object that returns the given activity's ViewModelStore, read at call time rather than
 * at construction.
 */
package com.torveria.duapp.common.evnelor

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
