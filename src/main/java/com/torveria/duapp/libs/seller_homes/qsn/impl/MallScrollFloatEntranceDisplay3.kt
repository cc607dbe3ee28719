/*
 * Zero-argument callback whose every invocation throws NullPointerException.
 */
package com.torveria.duapp.libs.seller_homes.qsn.impl

class MallScrollFloatEntranceDisplay3 : () -> Unit {

    override fun invoke() {
        throw NullPointerException()
    }
}
