/*
 * Renders the sell and sales entries of the merchant center from IMCSaleModel. Each entry is shown
 * when its part of the response is non-null and hidden otherwise, and the divider appears only
 * when both parts are present. The sell entry can show a hot badge, and its dismissal is stored in
 * MMKV under key_show_hint_mc so the badge stays hidden on later updates. A click on either entry
 * opens its redirectUrl and tracks a block click event.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import app.router.RouterHelper
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.modules.du_mall_common.extension.gone
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcSaleBinding

class IMCSaleView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AbsModuleView<IMCSaleModel>(context, attrs, defStyleAttr) {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    private val binding = LayoutImcSaleBinding.inflate(LayoutInflater.from(context), this, true)

    override fun update(data: IMCSaleModel) {
        super.update(data)

        // The divider is visible only when both entries are visible, so a single entry never gets
        // a stray separator.
        binding.lineSale.isVisible =
            data.response.sellManagement != null && data.response.salesManagement != null

        data.response.sellManagement?.let {
            binding.llWantSale.visibility = View.VISIBLE
            binding.tvWantSaleTitle.text = it.title
            // The badge shows only when the server flag is true and the stored value is not 1. For
            // example, a true flag with nothing stored shows the badge, a stored 1 hides it, and a
            // false flag never reads storage.
            var showHint = it.hintInfoStatus
            if (showHint) {
                // The hint is hidden once it has been clicked away
                val hintValue =
                    MmkvUtils.get(0, "key_show_hint_mc", null) as Int?
                showHint = hintValue == null || hintValue != 1
            }
            binding.ivWantSaleHot.isVisible = showHint
            binding.llWantSale.setDefaultClickListener {
                RouterHelper.openUrlWithBundle(context, it.redirectUrl, null)
                SensorTracker.track(
                    "trade_seller_central_block_click",
                    "309",
                    "636",
                    ArrayMap<String, Any>(8)
                )
                // showHint was computed when update ran, so only a badge that was actually shown
                // gets hidden and recorded as dismissed.
                if (showHint) {
                    binding.ivWantSaleHot.gone()
                    // Storing 1 makes the check in update return false, keeping the badge hidden
                    // on later binds.
                    MmkvUtils.put(1, "key_show_hint_mc", null)
                }
            }
        } ?: binding.llWantSale.gone()

        data.response.salesManagement?.run {
            binding.llSale.visibility = View.VISIBLE
            binding.tvSaleTitle.text = this.title
            // The sales entry's info text shows redirectText and does not collapse when that text
            // is null.
            binding.tvSaleInfo.text = this.redirectText
            binding.llSale.setDefaultClickListener {
                RouterHelper.openUrlWithBundle(context, this.redirectUrl, null)
                SensorTracker.track(
                    "trade_seller_central_block_click",
                    "309",
                    "637",
                    ArrayMap<String, Any>(8)
                )
            }
        } ?: binding.llSale.gone()
    }
}
