/*
 * Zero-argument delayed job; every invocation throws NullPointerException.
 */
package com.torveria.duapp.libs.seller_homes.qsn.impl

class MallScrollFloatEntranceDisplayDelayJob1 : () -> Unit {

    override fun invoke() {
        throw NullPointerException()
    }
}
