/*
 * A header for the quick bind card list that shows the supported-bank count from its model and a
 * title chosen by where the flow started. createViewBinding stores the inflated binding in a
 * lateinit field, and update reads that field. Update must therefore run only after the binding
 * has been created, or the field access throws. The title depends on isFromFinance in the
 * activity-scoped QuickBindCardViewModel, which is read again on every update.
 */
package com.torveria.duapp.modules.pay.view.quickbind

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.LayoutQbBankHeaderBinding
import com.torveria.duapp.modules.pay.model.quickbind.QbBankHeaderModel
import com.torveria.duapp.modules.pay.viewmodel.QuickBindCardViewModel

class QbBankHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ): AbsModuleView<QbBankHeaderModel>(context, attrs, defStyleAttr) {
        private lateinit var binding: LayoutQbBankHeaderBinding

    // Shares the view model of the hosting activity
    private val viewModel: QuickBindCardViewModel by requireActivity().let { activity ->
        ViewModelLazy(
            QuickBindCardViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean): ViewBinding? {
        binding = LayoutQbBankHeaderBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(model: QbBankHeaderModel) {
        // Calling the base update first keeps whatever the base class does with the model before
        // the fields below are written.
        super.update(model)
        // Shows the number of supported banks
        binding.tvBankNum.text = String.format("支持%s家银行", model.bankSize)
        // If isFromFinance is true the title is du_pay_auto_gen_270, otherwise it is
        // du_pay_auto_gen_68. The choice is made again on each update.
        binding.tvTitle.text = if(viewModel.isFromFinance) getStringRes(R.string.du_pay_auto_gen_270) else getStringRes(R.string.du_pay_auto_gen_68)
    }
}
