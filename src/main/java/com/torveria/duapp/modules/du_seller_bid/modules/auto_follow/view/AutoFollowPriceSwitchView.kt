/*
 * Binds the on/off switch section: title, description and the switch state from
 * AutoFollowPriceSwitchModel. The switch state is published to confirmLiveData on the
 * activity-scoped AutoFollowPriceViewModel. AutoFollowPriceLowerLimitView observes that value to
 * show or hide its price input. updateSwitchState lets code outside the class push a new state
 * into that LiveData.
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
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.vm.AutoFollowPriceViewModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.AutoFollowPriceSwitchModel

/**
 * 跟价开关
 * @see [com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.AutoFollowPriceSwitchModel]
 */
class AutoFollowPriceSwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<AutoFollowPriceSwitchModel>(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutAutoFollowPriceSwitchBinding

    private val viewModel by requireActivity().viewModels<AutoFollowPriceViewModel>()

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        return LayoutAutoFollowPriceSwitchBinding.inflate(inflater, parent).also {
            binding = it
        }
    }

    override fun update(data: AutoFollowPriceSwitchModel) {
        super.update(data)
        binding.titleText.text = data.totalDesc
        binding.descText.text = data.serviceExplain
        binding.switchView.isChecked = data.status
        // Replaces the listener on every update with a new one that holds this view.
        binding.switchView.setOnSwitchStateChangeListener(
            AutoFollowSwitchResultCallback(this)
        )
        // Publishes the initial state so the lower-limit view matches the model's status as soon
        // as data arrives.
        viewModel.confirmLiveData.value = binding.switchView.isChecked
    }

    companion object {
        @JvmStatic
        fun updateSwitchState(view: AutoFollowPriceSwitchView, result: Boolean) {
            view.viewModel.confirmLiveData.value = result
        }
    }
}
