package com.torveria.duapp.modules.pay.ui

import android.view.View
import com.torveria.duapp.modules.tcc.ui.BillSearchActivity

/** A bill search mode popup row: picks [mode] (a BillSearchMode code, 1 = order number). */
class ActivityClickListener(
    private val activity: BillSearchActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.selectSearchMode(mode)
    }
}
