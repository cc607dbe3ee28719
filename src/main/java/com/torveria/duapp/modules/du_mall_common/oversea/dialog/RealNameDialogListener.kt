package com.torveria.duapp.modules.du_mall_common.oversea.dialog

/**
 * Receives the payer's name and ID number that OverseaPayerInfoDialog collected in the cashier's
 * WeChat friend-pay scene (the cashier submits them with its payment).
 */
interface RealNameDialogListener {
    fun onRealNameSubmit(pname: String, pid: String)
}
