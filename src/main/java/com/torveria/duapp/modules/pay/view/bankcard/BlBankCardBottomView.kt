/*
 * Shows an add-bank-card button; tapping the button, not the whole view, starts a bind through the
 * constructor's QuickBindHelper, with quickBound set to true and a callback that opens a dialog.
 * update reads binding, so createViewBinding must have run first.
 */
package com.torveria.duapp.modules.pay.view.bankcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.pay.ccv2.PayImageUrls
import com.torveria.duapp.modules.pay.databinding.LayoutBlBankCardBottomBinding
import com.torveria.duapp.modules.pay.model.bankcard.BlBankCardBottomModel
import com.torveria.duapp.modules.pay.util.QuickBindHelper

import app.dialog.DialogHelper

class BlBankCardBottomView : AbsModuleView<BlBankCardBottomModel> {
    lateinit var binding: LayoutBlBankCardBottomBinding
    /**
     * When null, tapping the button does nothing.
     */
    var addBankCardPreCheckHelper: QuickBindHelper? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        mAddBankCardPreCheckHelper: QuickBindHelper? = null
    ) : super(context, attrs, defStyleAttr) {
        addBankCardPreCheckHelper = mAddBankCardPreCheckHelper
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        binding = LayoutBlBankCardBottomBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(model: BlBankCardBottomModel) {
        super.update(model)
        // Each update reloads the icon and replaces the button's click listener.
        binding.imgAddBankCard.loadUrl(PayImageUrls.PAY_ADD_ICON).start()
        binding.btnAddBankCard.setDefaultClickListener {
            addBankCardPreCheckHelper?.let {
                // Set on each tap because the helper's fields are mutable and would otherwise keep
                // values from an earlier caller, such as the false that the add-card row writes.
                it.quickBound = true
                it.onQuickBound = {
                    DialogHelper.show(activity = it.activity)
                }
                it.startQuickBind()
            }
        }
    }
}
