/*
 * Abstract base for cancel-payment dialogs, giving each one a shared, Java-visible listener field.
 */
package com.torveria.duapp.modules.pay.dialog

import com.torveria.duapp.common.dialog.BaseDialogFragment

abstract class CashierBaseCancelPayDialog: BaseDialogFragment() {

    @JvmField
    var listener : CashierCancelPayMethodDialog.PayDialogListener? = null

}
