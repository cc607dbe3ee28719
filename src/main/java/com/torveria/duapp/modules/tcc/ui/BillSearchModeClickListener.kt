package com.torveria.duapp.modules.tcc.ui

import android.view.View
import com.torveria.duapp.modules.tcc.MerchantConstants.BillSearchMode

/** The bill search's mode popup row "pay order number". */
class BillSearchModeClickListener(private val activity: BillSearchActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.selectSearchMode(BillSearchMode.PAY_ORDER_NO.mode)
    }
}
