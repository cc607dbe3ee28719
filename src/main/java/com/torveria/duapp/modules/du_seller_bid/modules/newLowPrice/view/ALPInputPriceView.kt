/*
 * Hosts the seller's low-price input and up to two reference prices taken from the model's
 * skuPriceList. The first render seeds the field with the want-buy bottom price and records it as
 * firstBottomPrice, which both views use as a tracking status. Typed text goes to a text watcher,
 * and the debouncer forwards text to viewModel.setLowPrice after 200 ms. Prices pushed from the
 * guide view through usePriceLiveData overwrite the field.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.extension.toLongOrZero
import com.torveria.duapp.modules.du_mall_common.filter.menu.adapter.MultiTargetFocusListener
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.widget.searchV2.Debouncer
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutAlpInputPriceBinding
import com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.model.ALPModel

class ALPInputPriceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ALPBaseView(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutAlpInputPriceBinding
    private var isFirstBind: Boolean = true
    @JvmField var debouncer: Debouncer? = null
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return LayoutAlpInputPriceBinding.inflate(
            inflater,
            parent,
            false
        ).also { binding = it }
    }

    override fun renderModel(value: ALPModel) {
        with(binding) {
            // The whole container is hidden when the list is null or empty.
            inputContainer.isVisible = !value.skuPriceList.isNullOrEmpty()
            value.skuPriceList?.let {
                // The first entry fills the title and the suffix price.
                it.firstOrNull()?.let {
                    errorText.text = it.title
                    suffixPriceText.setPriceWithUnit(PriceFormatter.formatPrice(it.price, 3, null, false))
                }
                // A second entry is optional; when present, it reveals the divider, currency and
                // unit views.
                it.getOrNull(1)?.let {
                    divider.isVisible = true
                    currencyText.isVisible = true
                    unitText.isVisible = true
                    unitText.text = it.title
                    currencyText.setPriceWithUnit(PriceFormatter.formatPrice(it.price, 3, null, false))
                }
            }
        }
        // Only the first render fills the input with the bottom price.
        if (isFirstBind) {
            // Recorded once, so the tracking status keeps reflecting the initial bottom price even
            // after the seller edits the field.
            viewModel.firstBottomPrice = value.wantBuyBottomPrice
            binding.etInput.setText(PriceFormatter.formatPrice(value.wantBuyBottomPrice, 2, null, false))
        }
        // The flag is cleared after the check, so later renders never overwrite what the seller
        // typed.
        isFirstBind = false
    }

    init {
        // binding is lateinit and used directly in init, so it must already be assigned here, or
        // the access throws.
        binding.etInput.addTextChangedListener(ALPInputPriceTextWatcher(this))
        binding.etInput.setDefaultClickListener {
            val map = ArrayMap<String, Any?>(8)
            map["bid_minimum_price"] =
                if (viewModel.firstBottomPrice > 0L) viewModel.firstBottomPrice else ""
            map["status"] = if (viewModel.firstBottomPrice == 0L) 0 else 1
            map["page_content_id"] = viewModel.getSellerBiddingNo()
            map["page_type"] = 1
            SensorTracker.track("trade_product_bid_click", "1999", "2165", map)
        }
        binding.etInput.onFocusChangeListener = MultiTargetFocusListener(this, 1)
        ViewLifecycleHelper.findLifecycleOwner(this)?.let {
            // Inside the lambda, it is the debounced text, not the lifecycle owner of the outer
            // let.
            debouncer = Debouncer(it.lifecycleScope, 200L) {
                viewModel.setLowPrice(it.toLongOrZero())
            }
        }
        viewModel.usePriceLiveData.observe(ViewLifecycleHelper.requireLifecycleOwner(this), Observer {
            // Integer division drops the remainder, so 12950 becomes "129". setText also triggers
            // the text watcher added above.
            binding.etInput.setText((it / 100).toString())
        })
    }

    companion object {
        private const val defaultValue = 0
    }
}
