/*
 * A bottom sheet that asks the user to confirm a default payment method. onCreate reads the model
 * from the arguments, and onViewCreated fills the icon and two texts from it. The confirm button
 * sends the method code through CardCenterApi; close and skip only dismiss. The binding is
 * assigned in onCreateViewBinding, which must run before onViewCreated reads it.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.dialog.BottomDialog
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.api.CardCenterApi
import com.torveria.duapp.modules.du_mall_common.databinding.DialogSetDefaultPayMethodBinding
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.DefaultPayMethodModel

class DefaultPayMethodSettingDialog : BottomDialog() {

    /**
     * Stays null when no arguments or key are supplied; every later read falls back to an empty
     * string.
     */
    private var payMethodModel: DefaultPayMethodModel? = null
    private lateinit var binding: DialogSetDefaultPayMethodBinding
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Passes false instead of the attachToRoot parameter, so the view is never attached here.
        binding = DialogSetDefaultPayMethodBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 2131820872)
        // Missing arguments or a missing key leave the model null rather than throwing.
        payMethodModel = arguments?.getParcelable("key_default_pay_model")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iftvClose.setDefaultClickListener {
            dismiss()
        }
        binding.tvSkip.setDefaultClickListener {
            dismiss()
        }
        binding.ivPayIcon.loadUrl(payMethodModel?.iconUrl).bindView()
        // Each text passes methodCodeDesc between two string resources, or an empty string when
        // the model is null.
        ViewHelper.concatAndSetText(
            getStringRes(2131756433),
            payMethodModel?.methodCodeDesc ?: "",
            getStringRes(2131756432),
            binding.tvDefaultPayTitle
        )

        ViewHelper.concatAndSetText(
            getStringRes(2131756434),
            payMethodModel?.methodCodeDesc ?: "",
            getStringRes(2131756435),
            binding.tvDefaultPayHint
        )

        binding.tvConfirm.setDefaultClickListener {
            submitDefaultPayMethod()
        }

    }

    private fun submitDefaultPayMethod() {
        val act = activity
        // The subscriber needs the host activity, so a detached dialog just closes without sending
        // a request.
        if (act == null) {
            dismiss()
            return
        }
        // A null model sends an empty method code rather than skipping the call.
        CardCenterApi.setUserDefaultPayMethod(
            payMethodModel?.methodCode ?: "",
            DefaultPayMethodSettingSubscriber(
                act,
                this
            )
        )
    }

}
