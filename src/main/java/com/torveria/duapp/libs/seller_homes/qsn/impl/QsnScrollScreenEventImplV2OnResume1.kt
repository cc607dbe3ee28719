/*
 * Zero-argument resume callback; every invocation throws NullPointerException.
 */
package com.torveria.duapp.libs.seller_homes.qsn.impl

class QsnScrollScreenEventImplV2OnResume1 : (() -> Unit) {

    override fun invoke() {
        throw NullPointerException()
    }
}
