/*
 * Bank selection row in the aggregate form. A selected bank can arrive by two routes: the
 * bankBinLiveData stream or the result of the bank chooser screen. Both routes go through
 * updateBank. updateBank writes the bank name and code to the view model and the list model. It
 * then publishes isOtherBank on branchBankControlLiveData, which TccAggregateBranchBankView
 * observes to show or hide its row.
 */
package com.torveria.duapp.modules.tcc.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.tcc.databinding.ItemTccAggregateInputBinding
import com.torveria.duapp.modules.tcc.model.AggregateBankModel
import com.torveria.duapp.modules.tcc.model.BankInfo

@SuppressLint("ViewConstructor")
class TccAggregateBankView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AggregateModuleView(context, attrs, defStyleAttr) {
    private lateinit var binding: ItemTccAggregateInputBinding

    init {
        // Observation starts at construction and is tied to the host activity, so each emitted
        // BankInfo updates the row.
        viewModel.bankBinLiveData.observeSafely(requireActivity()) {
            updateBank(it)
        }
    }

    // Result of the bank chooser opened from the click listener in update()
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // -1 is Activity.RESULT_OK. Request code 103 is the one passed to navigation() in
        // update(). Any other result is ignored.
        if (resultCode == -1 && requestCode == 103) {
            val bankInfo = data?.getParcelableExtra<BankInfo>("chooseBank")
            updateBank(bankInfo)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): ViewBinding {
        this.binding = ItemTccAggregateInputBinding.inflate(
            inflater,
            container
        )
        return binding
    }

    private fun updateBank(chooseBank: BankInfo?) {
        // A null bank from either source leaves everything unchanged.
        chooseBank ?: return

        updateItemByClass(AggregateBankModel::class.java,
            true, { data: AggregateBankModel, _: Int ->
                viewModel.updateBankInfo(chooseBank.bankName ?: "", chooseBank.bankCode)
                // A missing bank name becomes an empty string, both here and in the view model
                // call above.
                data.content = chooseBank.bankName ?: ""
            })
        // Set after the list update. A true value makes the branch bank row react through its own
        // observer.
        viewModel.branchBankControlLiveData.value = chooseBank.isOtherBank
    }

    /**
     * The cast throws for a non-AggregateBankModel. The click listener is replaced on every bind,
     * so it always captures the latest model.
     */
    override fun update(data: Any?) {
        val model = data as AggregateBankModel
        super.update(model)

        binding.secondInput?.run {
            mIsSelectableType = model.editable
            mIsEditable = model.editable
            mTitle = model.title ?: ""
            mHint = model.hint ?: ""
            content = model.content ?: ""
        }
        setDefaultClickListener {
            // Rows that are not editable ignore clicks. Editable rows open the chooser with
            // isBranchBank false.
            if (model.editable) {
                ARouter.getInstance().build("/tcc/ChooseBankActivity")
                    .withBoolean("isBranchBank", false)
                    .withString("applyType", viewModel.applyType)
                    .navigation(requireActivity(), 103)
            }
        }
    }
}
