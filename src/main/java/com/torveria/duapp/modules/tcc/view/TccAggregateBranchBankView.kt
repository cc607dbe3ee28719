/*
 * Branch bank selection row in the aggregate form. It shows or hides itself based on
 * branchBankControlLiveData, which the bank row sets from isOtherBank. Visibility changes are
 * posted through ViewTouchUtils.postSafely as a BranchBankUpdateTask, not applied inside the
 * observer. When editable, clicking the row opens the bank chooser in branch mode with the current
 * bank name and code. The chosen branch comes back in onActivityResult and is written into the
 * view model and the list model.
 */
package com.torveria.duapp.modules.tcc.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import com.torveria.duapp.modules.tcc.databinding.ItemTccAggregateInputBinding
import com.torveria.duapp.modules.tcc.model.AggregateBranchBankModel
import com.torveria.duapp.modules.tcc.model.BankInfo

@SuppressLint("ViewConstructor")
class TccAggregateBranchBankView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AggregateModuleView(context, attrs, defStyleAttr) {
    private lateinit var binding: ItemTccAggregateInputBinding

    init {
        // Each emitted flag schedules a separate task bound to this view.
        viewModel.branchBankControlLiveData.observeSafely(requireActivity()) { isVisible ->
            ViewTouchUtils.postSafely(this@TccAggregateBranchBankView,
                BranchBankUpdateTask(this@TccAggregateBranchBankView, isVisible)
            )
        }
    }

    // Result of the branch bank chooser opened from the click listener in update()
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // -1 is Activity.RESULT_OK. Request code 104 matches the one passed to navigation() in
        // update(). A missing chooseBank extra is ignored.
        if (resultCode == -1 && requestCode == 104) {
            val bankInfo = data?.getParcelableExtra<BankInfo>("chooseBank")
            bankInfo?.let {
                updateItemByClass(
                    AggregateBranchBankModel::class.java,
                    true, { data: AggregateBranchBankModel, _: Int ->
                        viewModel.updateBranchBankInfo(bankInfo.bankName ?: "", bankInfo.bankCode)
                        // Unlike the bank row, a null bank name is stored as is. update() then
                        // shows it as an empty string.
                        data.content = bankInfo.bankName
                    })
            }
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

    override fun update(data: Any?) {
        val model = data as AggregateBranchBankModel
        super.update(model)

        // When the model is hidden, only the input is collapsed to GONE. The title, hint, content
        // and click listener are left unchanged.
        if (!model.isVisible) {
            this.binding.secondInput.visibility = View.GONE
        } else {
            this.binding.secondInput.visibility = View.VISIBLE
            (this.binding.secondInput?.run {
                mIsSelectableType = model.editable
                mIsEditable = model.editable
                mTitle = model.title ?: ""
                mHint = model.hint ?: ""
                content = model.content ?: ""
            })
            // Set on each visible bind so the lambda reads the current model's editable flag.
            setDefaultClickListener {
                if (model.editable) {
                    // The bank name and code are read from the view model at click time, so they
                    // reflect the latest bank selection.
                    ARouter.getInstance().build("/tcc/ChooseBankActivity")
                        .withString("bankName", viewModel.fetchBankName())
                        .withString("bankCode", viewModel.fetchBankCode())
                        .withBoolean("isBranchBank", true)
                        .withString("applyType", viewModel.applyType)
                        .navigation(requireActivity(), 104)
                }
            }
        }
    }
}
