/*
 * Show callback for the scroll float entrance; invoking it has no effect.
 */
package com.torveria.duapp.modules.qsn_common.impl

internal class MallScrollFloatEntranceShowAction : () -> Unit {
    override fun invoke() {
    }
}
