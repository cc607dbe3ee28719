package com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBinding
import app.resource.ResourceStrings
import com.melnetec.seller.R
import com.torveria.duapp.modules.financialstagesdk.databinding.ViewFsRepaymentMinRepayMinBinding
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepaymentMinRepayMinPayTypeModel
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentMinActivity.RepaymentMinSelectedRepaymentType
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils

/**
 * Minimum-repay row: the minimum amount, editable within minimumRepayAmount..minimumRepayAmountMax
 * when the trial allows it. The typed amount goes to the view model (RepayMinFocusListener on focus
 * changes, the watcher while typing); a tap selects minimum repay.
 */
class RepaymentMinRepayMinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RepaymentMinBaseView<RepaymentMinRepayMinPayTypeModel>(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: ViewFsRepaymentMinRepayMinBinding

    override fun createViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        return ViewFsRepaymentMinRepayMinBinding.inflate(layoutInflater, parent, false).also { binding = it }
    }

    override fun update(data: RepaymentMinRepayMinPayTypeModel) {
        super.update(data)
        binding.cbRepay.isChecked = data.isSelected
        val minimumItem = data.trialResult?.minimumRepayItem
        binding.etRepayAmount.isEnabled = minimumItem?.couldModifyMinimumRepayAmount == true
        // The field keeps what the user typed; it starts from the minimum amount.
        if (binding.etRepayAmount.text.isNullOrEmpty()) {
            val typed = viewModel.userInputMinRepayAmount.value
            settingText = true
            binding.etRepayAmount.setText(if (typed.isNullOrEmpty()) FsStringUtils.formatAmount(minimumItem?.minimumRepayAmount) else typed)
            settingText = false
        }
        refreshAmountTip(binding.etRepayAmount.text)
    }

    /** True while update fills the field, so that is not taken for the user's edit. */
    private var settingText = false

    init {
        binding.etRepayAmount.onFocusChangeListener = RepayMinFocusListener(this)
        binding.etRepayAmount.doAfterTextChanged {
            if (!settingText) {
                viewModel.isMinPayHasModify = true
                viewModel.setUserInputMinRepayAmount(it?.toString())
                refreshAmountTip(it)
            }
        }
        binding.root.setOnClickListener { select() }
        binding.etRepayAmount.setOnClickListener { select() }
    }

    private fun select() {
        if (viewModel.currentSelectedRepaymentType.value != RepaymentMinSelectedRepaymentType.REPAY_MIN) {
            viewModel.setCurrentSelectedRepaymentType(RepaymentMinSelectedRepaymentType.REPAY_MIN)
        }
    }

    /** Shows the range the amount may take, while the minimum is editable. */
    fun refreshAmountTip(text: Editable?) {
        val minimumItem = (data?.trialResult ?: viewModel.preTrialResult)?.minimumRepayItem
        if (minimumItem?.couldModifyMinimumRepayAmount != true) {
            binding.tvAmountTip.visibility = View.GONE
            return
        }
        binding.tvAmountTip.visibility = View.VISIBLE
        binding.tvAmountTip.text = String.format(
            ResourceStrings.getString(R.string.fs_repay_min_amount_range),
            FsStringUtils.formatAmount(minimumItem.minimumRepayAmount ?: 0L),
            FsStringUtils.formatAmount(minimumItem.minimumRepayAmountMax ?: 0L)
        )
    }

    /** Focuses the amount and opens the keyboard once the row is laid out (RepayMinTask mode 0). */
    fun showKeyboard() {
        post(RepayMinTask(this, 0))
    }
}
