/*
 * Adapts any no-argument lambda into a Function0 that simply forwards each invoke call.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui

internal class LimitItemClickAction(val entered: () -> Unit) : Function0<Unit> {

    override fun invoke() {
        entered()
    }
}
