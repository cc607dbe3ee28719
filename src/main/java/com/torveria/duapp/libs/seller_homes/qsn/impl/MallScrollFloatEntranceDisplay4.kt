/*
 * Callback taking a list of items; each invocation throws NullPointerException.
 */
package com.torveria.duapp.libs.seller_homes.qsn.impl

class MallScrollFloatEntranceDisplay4 : (List<Any?>) -> Unit {

    override fun invoke(items: List<Any?>) {
        throw NullPointerException()
    }
}
