/*
 * Shows the title, explanation and switch for an automatic follow-price frequency limit, and
 * exposes the switch state as frequencyLimit. The view observes confirmLiveData from the
 * activity-scoped view model. When confirmation is disallowed, it hides the switch, forces
 * autoFrequencyLimit to false on the bound model and re-renders. binding is assigned only in
 * createViewBinding, so that step must run before update, the observer or frequencyLimit touches
 * it. run fires an exposure tracking event.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.libs.seller_homes.scan.view.ScanDialogListener
import com.torveria.duapp.modules.du_mall_common.extension.findLifecycleOwner
import com.torveria.duapp.modules.du_mall_common.nearby_store.dialog.FunctionObserver
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutAutoFollowPriceFrequencyBinding
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.vm.AutoFollowPriceViewModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.AutoFollowPriceFrequencyModel
import callback2.Callback2

class AutoFollowPriceFrequencyView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<AutoFollowPriceFrequencyModel>(context, attributeSet, defStyleAttr), Callback2 {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Scoped to the hosting activity, so this view shares confirmLiveData with the rest of the page;
     * the activity is looked up at construction.
     */
    private val viewModel: AutoFollowPriceViewModel by requireActivity().viewModels()

    /**
     * Reading this before createViewBinding assigns it throws, because it is lateinit.
     */
    private lateinit var binding: LayoutAutoFollowPriceFrequencyBinding

    /**
     * 频率限制开关是否打开
     */
    val frequencyLimit: Boolean
        get() = binding.switchView.isChecked

    init {
        // With no lifecycle owner found at construction, confirmLiveData is never observed.
        findLifecycleOwner()?.let {
            // When allowConfirm is true, the switch becomes visible and the model is left as it
            // is.
            viewModel.confirmLiveData.observe(it, FunctionObserver(1) { allowConfirm: Boolean ->
                binding.switchView.isVisible = allowConfirm
                if (!allowConfirm) {
                    // If no model is bound yet, only the switch visibility changes.
                    data?.let { model ->
                        model.autoFrequencyLimit = false
                        // Calling update again pushes the forced false into the switch, so the
                        // hidden switch and the model agree.
                        update(model)
                    }
                }
            })
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        source: Boolean
    ): ViewBinding? {
        binding = LayoutAutoFollowPriceFrequencyBinding.inflate(inflater, container)
        return binding
    }

    override fun run() {
        // Sends the same fixed event name and identifiers every time run is invoked.
        ScanDialogListener.trackEvent(8, "trade_sell_block_exposure", "2418", "6843")
    }

    override fun update(model: AutoFollowPriceFrequencyModel) {
        super.update(model)
        binding.apply {
            titleText.text = model.fqDesc
            descText.text = model.fqExplain
            switchView.setChecked(model.autoFrequencyLimit)
            // A new AutoFollowSwitchSensorListener instance is set on every update. The checked
            // state is applied first.
            switchView.setOnSwitchStateChangeListener(
                AutoFollowSwitchSensorListener()
            )
        }
    }

}
