package com.torveria.duapp.modules.pay.ui

import android.view.View

/**
 * The close button of [SelectPayBankCardDialog]: the dialog's listener hears the cancel, then the
 * dialog closes.
 */
class AddCardClickListener(private val dialog: SelectPayBankCardDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener?.onCancel()
        dialog.dismiss()
    }
}
