/*
 * Renders the lower-limit price section: a title, a description and one editable price row per
 * sku, rebuilt on each update. The rows are also kept in itemLayouts in sku order. That order lets
 * showSkuWarning and getSkuLimitInfo map a sku to its row by position. The input area's visibility
 * follows confirmLiveData on the activity-scoped AutoFollowPriceViewModel, which
 * AutoFollowPriceSwitchView writes, so the switch shows or hides this input. Exposure tracking
 * starts in run() and is paused by stopExposure(); each exposed sku row reports its skuProp.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.view

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import callback2.Callback2
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_mall_common.extension.findLifecycleOwner
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.exposure.ExposureHelper
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutAutoFollowPriceLowerLimitBinding
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutFollowPriceLowerLimitItemBinding
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.vm.AutoFollowPriceViewModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.AutoFollowPriceLowerLimitModel

/**
 * 跟价下限
 * @see [com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.AutoFollowPriceLowerLimitModel]
 */
class AutoFollowPriceLowerLimitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<AutoFollowPriceLowerLimitModel>(context, attrs, defStyleAttr), Callback2 {

    private lateinit var binding: LayoutAutoFollowPriceLowerLimitBinding
    /**
     * Scoped to the hosting activity, so this is the same instance the switch view writes to.
     */
    private val viewModel by requireActivity().viewModels<AutoFollowPriceViewModel>()
    /**
     * Holds the rows in the same order as data.skuPriceLimits; the index of a row is the index of
     * its sku.
     */
    val itemLayouts = arrayListOf<View>()
    private val exposureHelper by lazy {
        ExposureHelper<View>(requireActivity(), binding.contentLayout) { index ->
            binding.contentLayout.getChildAt(index)
        }
    }

    init {
        // The observer is registered only when a lifecycle owner is found; without one, the red
        // star and input area keep their layout visibility.
        findLifecycleOwner()?.also { owner ->
            viewModel.confirmLiveData.observe(owner) { show ->
                binding.redStarText.isVisible = show
                binding.inputLayout.isVisible = show
            }
        }
        exposureHelper.exposureDelegate.exposureCallback = { items ->
            for (item in items) {
                // The helper keys each exposed child by its index (IndexedValue).
                val index = (item as IndexedValue<*>).index
                // sku items start after the first two child views
                if (index < 2) continue
                // Child index 2 maps to skuPriceLimits[0] and index 3 to [1]; a missing sku or
                // null skuProp reports an empty title.
                val skuProp = data?.skuPriceLimits?.getOrNull(index - 2)?.skuProp ?: ""
                SensorTracker.track(
                    "trade_sell_block_exposure", "2418", "6844",
                    ArrayMap<String, Any>(8).apply { put("block_content_title", skuProp) }
                )
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): ViewBinding? {
        return LayoutAutoFollowPriceLowerLimitBinding.inflate(inflater, parent).also {
            binding = it
        }
    }

    override fun run() {
        // Entry point from Callback2; stopExposure() later suspends the same helper.
        exposureHelper.startExposure(false)
    }

    fun stopExposure() {
        exposureHelper.setSuspended(true)
    }

    override fun update(data: AutoFollowPriceLowerLimitModel) {
        super.update(data)
        binding.titleText.text = data.skuLimitDesc
        binding.descText.text = data.skuLimitExplain
        // Removes the rows built by the previous update so repeated updates do not stack duplicate
        // rows.
        itemLayouts.forEach { binding.inputLayout.removeView(it) }
        itemLayouts.clear()
        data.skuPriceLimits?.forEach {
            val layout = LayoutInflater.from(context)
                .inflate(R.layout.layout_follow_price_lower_limit_item, null)
            val itemBinding = LayoutFollowPriceLowerLimitItemBinding.bind(layout)
            itemBinding.tvSpec.text = it.skuProp
            itemBinding.followPrice.hint = data.notFillFloorPriceDesc
            // Only a positive existing limit is prefilled and bolded; null or 0 leaves the field
            // empty, showing the hint.
            if ((it.existLimitPrice ?: 0L) > 0L) {
                itemBinding.followPrice.setText(
                    PriceFormatter.formatPrice(2, it.existLimitPrice, null)
                )
                itemBinding.followPrice.typeface = Typeface.DEFAULT_BOLD
            }
            itemBinding.lowestPrice.text = it.currentMinPrice
            // Each row gets its own watcher and focus listener, bound to that row's views and sku.
            itemBinding.followPrice.addTextChangedListener(PriceTextWatcher(itemBinding))
            itemBinding.followPrice.onFocusChangeListener = AutoFollowLowerLimitFocusListener(it)
            // The warning line is visible only when the sku carries a non-empty result
            // description.
            itemBinding.tvWarningView.isVisible = !it.autoFollowResultDesc.isNullOrEmpty()
            itemBinding.tvWarningView.text = it.autoFollowResultDesc ?: ""
            itemLayouts.add(layout)
            binding.inputLayout.addView(layout)
        }
    }

    fun showSkuWarning(skuId: Long, warningText: String) {
        val skuPriceLimits = data?.skuPriceLimits ?: return
        // Looks up the row at the same position as the first sku with this id.
        val index = skuPriceLimits.indexOfFirst {
            it.skuId == skuId
        }
        val tvWarning = itemLayouts[index].findViewById<TextView>(R.id.tvWarningView)
        tvWarning.isVisible = true
        tvWarning.text = warningText
    }

    /**
     * Returns each row's typed price keyed by its skuId; later rows overwrite earlier ones with
     * the same key.
     */
    fun getSkuLimitInfo(): Map<Long, Long> {
        val result = mutableMapOf<Long, Long>()
        itemLayouts.forEachIndexed { itemIndex, layout ->
            val data = data?.skuPriceLimits?.getOrNull(itemIndex)?.skuId ?: 0L
            // Input is read in units and stored times 100, so "199" gives 19900 and "19.9" gives
            // 1990. Empty or non-numeric text gives 0, and a row with no matching sku is keyed
            // under 0.
            result[data] =
                layout.findViewById<TextView>(R.id.followPrice).text.toString().toBigDecimalOrNull()
                    ?.movePointRight(2)?.toLong() ?: 0L
        }
        return result
    }

    companion object {
        const val defaultIndex = 0
    }

    //文字监听
    class PriceTextWatcher(
        private val binding: LayoutFollowPriceLowerLimitItemBinding,
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * Bold while the field has text, normal when it is empty; any edit also hides the row's
         * warning.
         */
        override fun afterTextChanged(s: Editable?) {
            binding.followPrice.setTypeface(
                if (s.isNullOrEmpty()) {
                    Typeface.DEFAULT
                } else {
                    Typeface.DEFAULT_BOLD
                }
            )
            binding.tvWarningView.isVisible = false
            // Text starting with 0, such as "0" or "0.5", is wiped, so the field cannot begin with
            // a zero.
            if (s.toString().startsWith("0")) {
                binding.followPrice.setText("")
            }
        }
    }
}
