/*
 * Shows an editor for the lowest price that batch auto follow pricing may reach, with one row per
 * SKU. update() rebuilds the rows inside inputLayout from the model, and itemViews keeps them in
 * the same order as model.skuPriceLimits. getSkuLimitInfo and the exposure callback both depend on
 * that order to match a row with its SKU. The activity-scoped view model is shared with the host:
 * its loading flag shows or hides the whole input section, and its params model sets each row's
 * starting switch state. An ExposureHelper on contentLayout reports SKU rows, and resumeExposure
 * and run switch that reporting on.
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
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.widget.ShSwitchView
import com.torveria.duapp.modules.du_mall_common.extension.lifecycleOwner
import com.torveria.duapp.modules.du_mall_common.model.seller.SkuAutoFollowPrice
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.exposure.ExposureHelper
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutAutoFollowPriceLowerLimitBinding
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchFollowPriceLowerLimitItemBinding
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.vm.BatchAutoFollowPriceViewModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.AutoFollowPriceLowerLimitModel
import callback2.Callback2

class BatchAutoFollowPriceLowerLimitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<AutoFollowPriceLowerLimitModel>(context, attrs, defStyleAttr), Callback2 {

    /**
     * The view model comes from the host activity's store, so every view on that activity gets the
     * same instance. requireActivity() is called as soon as this view is constructed.
     */
    private val viewModel: BatchAutoFollowPriceViewModel by requireActivity().let { activity ->
        ViewModelLazy(
            BatchAutoFollowPriceViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    /**
     * This must be set before the second init block runs, because that block forces
     * exposureHelper, which reads _binding.contentLayout straight away.
     */
    private lateinit var _binding: LayoutAutoFollowPriceLowerLimitBinding
    /**
     * Index i holds the row built from skuPriceLimits[i]. getSkuLimitInfo uses this index to find
     * each row's skuId.
     */
    val itemViews = arrayListOf<View>()
    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        _binding = LayoutAutoFollowPriceLowerLimitBinding.inflate(layoutInflater, parent)
        return _binding
    }

    /**
     * When the flag is true, the star and input section appear and every row's switch is turned
     * on. When it is false, they are hidden and the switches are left unchanged. Nothing is
     * observed if no lifecycle owner is found.
     */
    init {
        lifecycleOwner()?.apply {
            viewModel.loadingLiveData.observe(this) {
                _binding.redStarText.isVisible = it
                _binding.inputLayout.isVisible = it
                if (it) {
                    itemViews.forEach { itemView ->
                        itemView.findViewById<ShSwitchView>(R.id.switchView).setChecked(true)
                    }
                }
            }
        }
    }

    /**
     * Lazy, but it is forced during construction by the exposure init block. An exposed index
     * resolves to the child at that position in contentLayout.
     */
    private val exposureHelper by lazy {
        ExposureHelper(requireActivity(), _binding.contentLayout) { index ->
            _binding.contentLayout.getChildAt(index)
        }
    }

    override fun update(model: AutoFollowPriceLowerLimitModel) {
        super.update(model)
        _binding.titleText.text = model.skuLimitDesc
        _binding.descText.text = model.skuLimitExplain
        // Old rows are removed first, so calling update repeatedly replaces the rows instead of
        // adding more.
        itemViews.forEach { _binding.inputLayout.removeView(it) }
        itemViews.clear()
        model.skuPriceLimits?.let {
            it.forEach { limitItem ->
                val itemView = LayoutInflater.from(context).inflate(R.layout.layout_batch_follow_price_lower_limit_item, null, false)
                val itemBind: LayoutBatchFollowPriceLowerLimitItemBinding =
                    LayoutBatchFollowPriceLowerLimitItemBinding.bind(itemView)
                
                itemBind.tvSpec.text = limitItem.skuProp
                itemBind.followPrice.hint = model.notFillFloorPriceDesc
                // Only a positive existing limit fills the field and makes it bold. A null or zero
                // limit leaves the hint showing.
                if ((limitItem.existLimitPrice ?: 0L) > 0L) {
                    itemBind.followPrice.setText(PriceFormatter.formatPriceTo(2, limitItem.existLimitPrice, null))
                    itemBind.followPrice.typeface = Typeface.DEFAULT_BOLD
                }
                // With no batchFollowPrice in the params, every switch starts on. Otherwise each
                // switch takes the status of the entry whose skuId matches this row, and it
                // defaults to on when there is no such entry or the status is null.
                if (viewModel.getParamsModel()?.batchFollowPrice == null) {
                    itemBind.switchView.setChecked(true)
                } else {
                    itemBind.switchView.setChecked(viewModel.getParamsModel()?.batchFollowPrice?.lowerLimitList?.firstOrNull { follow -> follow.skuId == limitItem.skuId }?.status ?: true)
                }
                // The input area is visible only while the switch is on. The listener below keeps
                // the two in step after that.
                itemBind.clInput.isVisible = itemBind.switchView.isChecked
                itemBind.lowestPrice.text = limitItem.currentMinPrice
                itemBind.followPrice.addTextChangedListener(PriceInputWatcher(itemBind))
                itemBind.followPrice.onFocusChangeListener = BatchAutoFollowLowerLimitFocusListener(limitItem)
                
                // The watcher hides this warning on the row's first edit.
                itemBind.tvWarningView.isVisible = !limitItem.autoFollowResultDesc.isNullOrEmpty()
                itemBind.tvWarningView.text = limitItem.autoFollowResultDesc ?: ""
                
                itemBind.switchView.setOnSwitchStateChangeListener {
                    itemBind.clInput.isVisible = it
                }
                itemViews.add(itemView)
                
                _binding.inputLayout.addView(itemView)
            }
        }
    }

    fun getSkuLimitInfo(): List<SkuAutoFollowPrice> {
        val skuAutoFollowPriceList = mutableListOf<SkuAutoFollowPrice>()
        itemViews.forEachIndexed{ index, itemView ->
            val priceInput = itemView.findViewById<TextView>(R.id.followPrice)
            val switchView = itemView.findViewById<ShSwitchView>(R.id.switchView)
            // An unchecked row always reports 0. A checked row converts yuan to cents, so
            // "25" or "25.00" becomes 2500. Empty input or text that is not a number
            // becomes null.
            val followPrice = if (switchView.isChecked) priceInput.text.toString().toBigDecimalOrNull()?.movePointRight(2)?.toLong() else 0L
            // The skuId is looked up by the row's position in data.skuPriceLimits. It falls back
            // to 0 when that list is missing or shorter than itemViews.
            val skuLimit = SkuAutoFollowPrice(data?.skuPriceLimits?.getOrNull(index)?.skuId ?: 0L, followPrice, switchView.isChecked)
            skuAutoFollowPriceList.add(skuLimit)
        }
        return skuAutoFollowPriceList
    }
    
    /**
     * Returns false when there are no rows, and true as soon as any one row's switch is on.
     */
    fun getStatus(): Boolean {
         return itemViews.any {
            it.findViewById<ShSwitchView>(R.id.switchView).isChecked
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private class PriceInputWatcher(private val binding: LayoutBatchFollowPriceLowerLimitItemBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * Any edit hides the warning. The text is bold while the field holds text and plain when
         * it is empty. Input that starts with "0" is cleared completely, so "0", "05" and "0.5"
         * all become empty. The setText("") call runs this method again with empty text, which
         * only resets the typeface.
         */
        override fun afterTextChanged(s: Editable?) {
            binding.followPrice.typeface = if (s.isNullOrEmpty()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
            binding.tvWarningView.isVisible = false
            if (s.toString().startsWith("0")) {
                binding.followPrice.setText("")
            }
        }

    }

    /**
     * Sets isEnabled. The suspended state is cleared separately, in run.
     */
    fun resumeExposure() {
        exposureHelper.isEnabled = true
    }

    /**
     * Child index 2 maps to skuPriceLimits[0], so index 4 reports skuPriceLimits[2].skuProp. An
     * index past the end of the list reports an empty title.
     */
    init {
        exposureHelper.exposureDelegate.exposureCallback = { exposed ->
            // The helper's keys are the rows' IndexedValue(index, item).
            val indexExposureItem = exposed.filterIsInstance<IndexedValue<*>>()
            indexExposureItem.forEach {
                // SKU rows start at the third child of the content layout
                if (it.index < 2) {
                    return@forEach
                }
                SensorTracker.track(
                    "trade_sell_block_exposure",
                    "2418",
                    "6844",
                    ArrayMap<String, Any?>(8).apply { put("block_content_title", data?.skuPriceLimits?.getOrNull(it.index - 2)?.skuProp ?: "") }
                )
            }

        }
    }

    /**
     * Called through Callback2. It clears the helper's suspended flag and leaves isEnabled as it
     * is.
     */
    override fun run() {
        exposureHelper.isSuspended = false
    }
}
