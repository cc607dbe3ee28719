/*
 * Shows the auto-follow frequency setting as a title, an explanation and a switch whose starting
 * state comes from autoFrequencyLimit. The activity-scoped BatchAutoFollowPriceViewModel's
 * loadingLiveData controls the switch. The switch is visible only while loading is true. Each
 * change to false clears the model's flag and re-renders, so the switch ends unchecked.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import callback2.Callback2
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.libs.seller_homes.scan.view.ScanDialogListener
import com.torveria.duapp.modules.du_mall_common.extension.lifecycleOwner
import com.torveria.duapp.modules.du_mall_common.noback.dialog.SwitchTrackingListener
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutAutoFollowPriceFrequencyBinding
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.vm.BatchAutoFollowPriceViewModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.AutoFollowPriceFrequencyModel

class BatchAutoFollowPriceFrequencyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<AutoFollowPriceFrequencyModel>(
    context, attrs, defStyleAttr
), Callback2 {
    private lateinit var binding: LayoutAutoFollowPriceFrequencyBinding

    override fun run() {
        ScanDialogListener.trackEvent(8, "trade_sell_block_exposure", "2418", "6843")
    }

    private val viewModel by requireActivity().viewModels<BatchAutoFollowPriceViewModel>()

    /**
     * Reads the switch itself rather than the model, so a toggle made after update is reported
     * even though it is never written back to data.
     */
    val frequencyLimit: Boolean
        get() = binding.switchView.isChecked

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        binding = LayoutAutoFollowPriceFrequencyBinding.inflate(inflater, parent)
        return binding
    }

    override fun update(data: AutoFollowPriceFrequencyModel) {
        super.update(data)
        binding.titleText.text = data.fqDesc
        binding.descText.text = data.fqExplain
        binding.switchView.isChecked = data.autoFrequencyLimit
        binding.switchView.setOnSwitchStateChangeListener(SwitchTrackingListener())
    }

    init {
        // Without a lifecycle owner, loadingLiveData is never observed.
        lifecycleOwner()?.let {
            viewModel.loadingLiveData.observe(it) { loading ->
                binding.switchView.visibility = if (loading) VISIBLE else GONE
                if (!loading) {
                    // Clearing autoFrequencyLimit changes the held model object itself, so the
                    // cleared value persists for any later update with the same data.
                    data?.let {
                        it.autoFrequencyLimit = false
                        update(it)
                    }
                }
            }
        }
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
