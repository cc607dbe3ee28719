/*
 * Forwards only the first invoke to the wrapped React Native callback.
 */
package com.torveria.duapp.libs.seller_rn.dubridge

import com.facebook.react.bridge.Callback

/**
 * Avoid call callback more than once
 */
class OnceCallback constructor(private val callback: Callback): Callback {
    /**
     * Set before forwarding, so a reentrant invoke is dropped as well.
     */
    private var called = false
    override fun invoke(vararg args: Any?) {
        if (called) return
        called = true
        callback.invoke(*args)
    }

}
