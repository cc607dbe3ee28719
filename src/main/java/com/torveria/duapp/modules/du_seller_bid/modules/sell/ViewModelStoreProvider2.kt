/*
 * Calls the producer anew on each invocation and returns that owner's store. A non-owner result
 * fails the cast.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider2(
    private val ownerProducer:() -> Any
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
