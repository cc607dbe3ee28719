package com.torveria.duapp.modules.pay.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.modules.pay.databinding.DialogCashierInstallmentConfirmBottomBinding

/**
 * The bottom-sheet form of the installment confirmation; MountingRunnable fits the product title
 * and count of a CashierInstallmentConfirmDialogModel into tvProductTitle.
 */
class CashierInstallmentConfirmBottomDialog : BaseDialogFragment() {

    @JvmField
    var binding: DialogCashierInstallmentConfirmBottomBinding? = null

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        return DialogCashierInstallmentConfirmBottomBinding.inflate(inflater, container, false).also { binding = it }
    }

    override fun initView(view: View?) {
    }
}
