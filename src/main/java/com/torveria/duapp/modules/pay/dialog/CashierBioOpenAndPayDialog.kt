/*
 * Shows a dialog offering to enable biometric payment, with its title, logo and button texts taken
 * from a PaySendExtraBioModel in the fragment arguments. The confirm, close and cancel actions
 * each notify the optional listener and then dismiss the dialog, and onResume reports that the
 * dialog is showing.
 */
package com.torveria.duapp.modules.pay.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.modules.du_mall_common.extension.setOnClick
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendExtraBioModel
import com.torveria.duapp.modules.pay.databinding.DialogBioOpenAndPayBinding

class CashierBioOpenAndPayDialog : BaseDialogFragment() {

    lateinit var binding: DialogBioOpenAndPayBinding

    @JvmField
    var listener: BioPayListener? = null

    @JvmField
    var bioPayModel: PaySendExtraBioModel? = null

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun initView(view: View?) {
        // Back press and outside taps cannot dismiss the dialog, so only the three buttons close
        // it.
        setCancelable(false);
        val arguments = arguments
        // Missing arguments or a missing key leave the model null, and the text fields are then
        // set to null.
        bioPayModel =
            arguments?.getParcelable<PaySendExtraBioModel>("bioPayGuideModel")
        binding.tvTitle.text = bioPayModel?.content
        binding.ivLogo.loadUrl(bioPayModel?.guidIcon ?: "").start()
        binding.tvConfirmPay.text = bioPayModel?.submitButtonContent
        binding.tvCancel.text = bioPayModel?.cancelButtonContent
        // The listener is notified before dismiss, while the dialog is still attached.
        binding.tvConfirmPay.setOnClick {
            listener?.onConfirm()
            dismiss()
        }
        binding.ivClose.setOnClick {
            listener?.onClose()
            dismiss()
        }
        binding.tvCancel.setOnClick {
            listener?.onCancel()
            dismiss()
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        binding = DialogBioOpenAndPayBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * onResume can run again after the app returns to the foreground, so onShow may be reported
     * more than once.
     */
    override fun onResume() {
        super.onResume()
        listener?.onShow()
    }

    interface BioPayListener {

        fun onShow()

        fun onClose()

        fun onCancel()

        fun onConfirm()
    }
}
