package com.torveria.duapp.modules.pay.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.api.CardCenterApi
import com.torveria.duapp.modules.du_mall_common.extension.setOnClick
import com.torveria.duapp.modules.du_mall_common.model.pay.PayLogResultBioPayGuideModel
import com.torveria.duapp.modules.pay.databinding.DialogCashierBioPayOpenBinding
import com.torveria.duapp.modules.pay.util.CashierTracker

/**
 * Shown after a successful payment when the result carries a biometric pay guide ("key_model"):
 * confirm opens biometric pay for the paid pay log, cancel and close decline it. [resultCallback]
 * hears whether it was opened, after the dialog is dismissed.
 */
class BiometricPayOpenDialog : BaseDialogFragment() {
    lateinit var binding: DialogCashierBioPayOpenBinding

    @JvmField
    var guideModel: PayLogResultBioPayGuideModel? = null

    @JvmField
    var resultCallback: (Boolean) -> Unit = {}

    override fun initView(view: View?) {
        guideModel = arguments?.getParcelable("key_model")
        val model = guideModel
        binding.titleText.text = model?.title
        binding.messageText.text = model?.content
        binding.hintText.text = model?.description
        binding.imageLoader.loadUrl(model?.icon ?: "").start()
        binding.cancelButton.text = model?.leftButtonContent
        binding.confirmButton.text = model?.rightButtonContent
        track("show")
        binding.confirmButton.setOnClick {
            track("openClick")
            CardCenterApi.duBioPaySave(
                open = true,
                payLogNum = model?.payLogNum,
                callback = BiometricPayOpenCallback(this)
            )
        }
        binding.cancelButton.setOnClick {
            track("cancelClick")
            model?.closeToast?.takeIf { it.isNotEmpty() }?.let { ToastUtils.showToast(it) }
            BiometricPayCancelTask(this).run()
        }
        binding.iconText.setOnClick {
            track("closeClick")
            BiometricPayDismissTask(this).run()
        }
    }

    private fun track(action: String) {
        CashierTracker.trackBioPayGuide(action, guideModel?.methodCode ?: "", guideModel?.payLogNum ?: "", null)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        binding = DialogCashierBioPayOpenBinding.inflate(inflater, container, false)
        return binding
    }

    companion object {
        /** Opened: the buttons stop answering while the dialog waits to close. */
        @JvmStatic
        fun showOpenedState(dialog: BiometricPayOpenDialog) {
            dialog.binding.confirmButton.isEnabled = false
            dialog.binding.cancelButton.isEnabled = false
            dialog.binding.iconText.isEnabled = false
        }
    }
}
