/*
 * Click callback for the scroll float entrance view; invoking it does nothing.
 */
package com.torveria.duapp.modules.qsn_common.impl

import android.view.View

internal class MallScrollFloatEntranceViewClick : (View) -> Unit {
    override fun invoke(view: View) {
    }
}
