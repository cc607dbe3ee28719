/*
 * Suspending callback taking an Int; each invocation throws NullPointerException.
 */
package com.torveria.duapp.libs.seller_homes.qsn.impl

class QsnScrollScreenEventImplEventRuleCheck2 : suspend (Int) -> Unit {

    override suspend fun invoke(value: Int) {
        throw NullPointerException()
    }
}
