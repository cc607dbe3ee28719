/*
 * Lets the user pick one of two quick-pay modes through a pair of checkboxes that behave like
 * radio buttons. update sets the initial check state from the model and installs click handlers on
 * the two rows. A click on the unchecked row saves the new mode in the activity-shared
 * QuickPaySettingViewModel, swaps both checkboxes, and asks the view model to update the
 * configuration.
 */
package com.torveria.duapp.modules.pay.view.quickpay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.pay.databinding.LayoutQpPayModeBinding
import com.torveria.duapp.modules.pay.model.QuickPayMode
import com.torveria.duapp.modules.pay.model.quickpay.QpPayModeModel
import com.torveria.duapp.modules.pay.viewmodel.QuickPaySettingViewModel

class QpPayModeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<QpPayModeModel>(context, attrs, defStyleAttr) {

    /**
     * Set only by createViewBinding, which must run before update.
     */
    lateinit var binding: LayoutQpPayModeBinding

    // Scoped to the hosting activity, so it is shared with the rest of the page
    private val qpViewModel: QuickPaySettingViewModel by requireActivity().let { activity ->
        ViewModelLazy(
            QuickPaySettingViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean
    ): ViewBinding? {
        // Always inflates with attachToRoot false, regardless of the passed flag.
        return LayoutQpPayModeBinding.inflate(inflater, root, false).also { binding = it }
    }

    /**
     * Listeners are installed before the check state is set, and are reinstalled on every update.
     */
    override fun update(model: QpPayModeModel) {
        super.update(model)

        binding.clDiscountFirstTitle.setDefaultClickListener {
            // A tap on the row that is already selected does nothing, so the same mode is never
            // resubmitted.
            if (!binding.cbDiscountFirstTitle.isChecked) {
                qpViewModel.setCurrentPayMode(QuickPayMode.PAY_MODE_DISCOUNT_FIRST.payMode)
                // Toggling both boxes relies on exactly one being checked, which the block at the
                // end of update guarantees; they swap and stay exclusive.
                binding.cbDiscountFirstTitle.toggle()
                binding.cbCustomFirstTitle.toggle()
                // The mode is recorded on the view model before this call, so the update runs
                // after the new selection is stored.
                qpViewModel.updateQuickPayConf()
            }
        }

        binding.clCustomFirstTitle.setDefaultClickListener {
            if (!binding.cbCustomFirstTitle.isChecked) {
                qpViewModel.setCurrentPayMode(QuickPayMode.PAY_MODE_CUSTOM_FIRST.payMode)
                binding.cbDiscountFirstTitle.toggle()
                binding.cbCustomFirstTitle.toggle()
                qpViewModel.updateQuickPayConf()
            }
        }

        // Any payMode that is not discount-first, including unknown values, selects custom-first,
        // so exactly one box ends up checked.
        if (model.payMode == QuickPayMode.PAY_MODE_DISCOUNT_FIRST.payMode) {
            binding.cbDiscountFirstTitle.isChecked = true
            binding.cbCustomFirstTitle.isChecked = false
        } else {
            binding.cbDiscountFirstTitle.isChecked = false
            binding.cbCustomFirstTitle.isChecked = true
        }
    }
}
