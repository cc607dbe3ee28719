/*
 * Shows an AutoFollowPriceSwitchModel as a title, a description and a switch, and copies the
 * switch state into loadingLiveData of the BatchAutoFollowPriceViewModel scoped to the host
 * activity. BatchAutoFollowPriceTypeView gets that same view model and observes this LiveData.
 * createViewBinding must run before update, because update reads viewBinding.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutAutoFollowPriceSwitchBinding
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.vm.BatchAutoFollowPriceViewModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.AutoFollowPriceSwitchModel

class BatchAutoFollowPriceSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<AutoFollowPriceSwitchModel>(context, attrs, defStyleAttr) {
    /**
     * Set only in createViewBinding, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: LayoutAutoFollowPriceSwitchBinding
    /**
     * Scoped to the host activity, so every view in that activity that asks for this type gets the
     * same instance.
     */
    private val viewModel by requireActivity().viewModels<BatchAutoFollowPriceViewModel>()


    override fun update(model: AutoFollowPriceSwitchModel) {
        super.update(model)

        viewBinding.apply {
            titleText.setText(model.totalDesc)
            descText.setText(model.serviceExplain)
            // Saved batch setting wins over the model's own status
            switchView.setChecked(
                if (viewModel.getParamsModel()?.batchFollowPrice == null) {
                    model.status
                } else {
                    // If batchFollowPrice exists but its status is null, the switch is off and
                    // model.status is not used.
                    viewModel.getParamsModel()?.batchFollowPrice?.status ?: false
                }
            )
            // 开关切换状态
            switchView.setOnSwitchStateChangeListener { isChecked ->
                viewModel.loadingLiveData.value = isChecked
            }
            // Publishes the state that was just set, so observers get it without waiting for the
            // user to toggle.
            viewModel.loadingLiveData.value = switchView.isOn
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        return LayoutAutoFollowPriceSwitchBinding.inflate(inflater, parent).also {
            // Stored before it is returned so that update can use it later.
            viewBinding = it
        }
    }
}
