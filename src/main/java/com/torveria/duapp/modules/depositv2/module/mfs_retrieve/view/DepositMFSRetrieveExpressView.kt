/*
 * A clickable row that shows the chosen express option and opens a dialog to change it. A click
 * marks the current option in the list, passes the list and the current express to the dialog
 * through a Bundle, and waits for the dialog's confirm callback. That callback writes both choices
 * back into the shared view model and calls switchRetrieveType. In onCreate, three view model
 * LiveData streams set the row's text, visibility and enabled state.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.deposit.databinding.LayoutMfsRetrieveExpressBinding
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.dialog.DepositMFSRetrieveExpressDialog
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely

class DepositMFSRetrieveExpressView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?=null,
    defaultStyle: Int = 0
) : DepositMFSRetrieveBaseView(context, attributeSet, defaultStyle)  {

    /**
     * The binding is inflated without attaching to this view, then added in init.
     */
    private val binding = LayoutMfsRetrieveExpressBinding.inflate(LayoutInflater.from(context),this, false)

    init {
        addView(binding.root)
        setDefaultClickListener {
            // Only entries whose expressPayType equals the current pay info's type become
            // selected. For example, if the current type is A and the list holds A and B, A is
            // selected and B is cleared.
            viewModel.expressInfoList?.forEach { expressInfo->
                expressInfo.isSelected = expressInfo.expressPayType == viewModel.currentExpressPayInfo.value?.expressPayType
            }
            // Falls back to an empty list, so the dialog always receives a list argument.
            val expressInfoList = viewModel.expressInfoList ?: ArrayList()
            val express = viewModel.currentExpress.value
            DepositMFSRetrieveExpressDialog().run {
                arguments = Bundle().apply {
                    putParcelableArrayList("expressInfoList", expressInfoList)
                    putParcelable("express", express)
                }
                // Both arguments may be null. They are stored and passed to switchRetrieveType
                // before the dialog closes.
                onExpressConfirm = { expressPayInfoModel,depositProductRetrieveExpressPayInfoModel->
                    viewModel.currentExpressPayInfo.value = expressPayInfoModel
                    viewModel.currentExpress.value = depositProductRetrieveExpressPayInfoModel
                    viewModel.switchRetrieveType(
                        expressPayType = expressPayInfoModel?.expressPayType,
                        expressType = depositProductRetrieveExpressPayInfoModel?.expressType
                    )
                    dismiss()
                }
                showInActivity(this@DepositMFSRetrieveExpressView.requireActivity())
            }

        }
    }


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModel.expressName.observeSafely(owner){
            binding.tvExpress.text = it
        }
        // When true, the express group is shown, the hint is hidden and the row is enabled. When
        // false, it is the reverse, and the hint text comes from confirmModel.
        viewModel.isRetrieveToUser.observeSafely(owner){
            binding.groupExpress.visibility = if (it) View.VISIBLE else View.GONE
            binding.tvDisableHint.visibility = if (it) View.GONE else View.VISIBLE
            isEnabled = it
        }
        // A true mfsRetrieveV2Flag hides the entire row, whatever isRetrieveToUser says.
        viewModel.confirmModel.observeSafely(owner) { confirmModel ->
            visibility = if (confirmModel.mfsRetrieveV2Flag) View.GONE else View.VISIBLE
            binding.tvDisableHint.text = confirmModel.retrieveToDewuExpressTips
        }
    }
}
