/*
 * Zero-argument callback whose invocation does nothing at all.
 */
package com.torveria.duapp.libs.seller_homes.qsn.impl

class QsnScrollScreenEventImpl1 : () -> Unit {

    override fun invoke() {
        // Default no-op callback
    }
}
