/*
 * Resolves a ViewModelStore from an owner produced lazily on every call.
 */
package com.torveria.duapp.libs.network.request.extension.du

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerStoreFunction(private val ownerProducer: Function0<Any>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The produced object must be a ViewModelStoreOwner; anything else makes the cast throw
        // ClassCastException.
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
