/*
 * Shows a bottom dialog whose layout is inflated in onCreateViewBinding and kept in binding, so
 * that onViewCreated can wire its three buttons; each of them only dismisses the dialog.
 */
package com.torveria.duapp.modules.depositv2.module.manage.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.dialog.BottomDialog
import com.torveria.duapp.modules.deposit.databinding.DepositBottomDialogBinding

class DepositBottomDialog : BottomDialog() {
    /**
     * Set only in onCreateViewBinding, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DepositBottomDialogBinding

    companion object {
        const val DEFAULT_VALUE2 = 0
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // The attachToRoot parameter is ignored and false is passed, so the inflated root is
        // returned rather than added to container here.
        return DepositBottomDialogBinding.inflate(inflater, container, false).also {
            this.binding = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run in onCreate, before the Dialog is built, because DialogFragment reads the
        // style and theme when it creates the dialog.
        setStyle(STYLE_NO_TITLE, 2131820872)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnFirst.setOnClickListener {
            dismiss()
        }

        binding.btnSecond.setOnClickListener {
            dismiss()
        }
    }
}
