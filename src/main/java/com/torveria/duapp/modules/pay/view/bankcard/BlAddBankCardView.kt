/*
 * Shows an add-bank-card row whose whole area, when tapped, starts a bind through the
 * QuickBindHelper passed to the constructor, with quickBound set to false and a callback that
 * opens a dialog. update reads binding, which is only assigned in createViewBinding, so that must
 * have run first.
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
import com.torveria.duapp.modules.pay.databinding.LayoutBlAddBankCardBinding
import com.torveria.duapp.modules.pay.model.bankcard.BlAddBankCardModel
import com.torveria.duapp.modules.pay.util.QuickBindHelper

import app.dialog.DialogHelper

class BlAddBankCardView : AbsModuleView<BlAddBankCardModel> {
    lateinit var binding: LayoutBlAddBankCardBinding
    /**
     * When null, taps do nothing.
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
        // The layout is never attached to parent here, whatever attachToRoot says.
        binding = LayoutBlAddBankCardBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(model: BlAddBankCardModel) {
        super.update(model)
        binding.imgAddBankCard.loadUrl(PayImageUrls.PAY_ADD_ICON).start()
        setDefaultClickListener {
            addBankCardPreCheckHelper?.let {
                // The flag and callback are written on each tap, overwriting whatever an earlier
                // caller left on the helper before startQuickBind runs.
                it.quickBound = false
                it.onQuickBound = {
                    DialogHelper.show(activity = it.activity)
                }
                it.startQuickBind()
            }
        }
    }
}
