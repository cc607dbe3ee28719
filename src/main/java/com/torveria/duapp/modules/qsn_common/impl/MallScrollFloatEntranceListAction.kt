/*
 * Callback taking a list for the scroll float entrance; invoking it does nothing.
 */
package com.torveria.duapp.modules.qsn_common.impl

object MallScrollFloatEntranceListAction :
    (List<Any>) -> Unit {
    override fun invoke(p: List<Any>) {
    }
}
