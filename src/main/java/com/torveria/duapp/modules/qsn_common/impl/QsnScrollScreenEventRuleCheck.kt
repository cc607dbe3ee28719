/*
 * Suspending callback taking an integer; it returns at once without suspending.
 */
package com.torveria.duapp.modules.qsn_common.impl

internal class QsnScrollScreenEventRuleCheck : suspend (Int) -> Unit {
    override suspend fun invoke(p1: Int) {
    }
}
