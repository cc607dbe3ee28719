/*
 * Looks up the ViewModelStore lazily. Each call runs the owner producer and casts its result,
 * throwing ClassCastException if it is not a ViewModelStoreOwner.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer:() -> Any
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
