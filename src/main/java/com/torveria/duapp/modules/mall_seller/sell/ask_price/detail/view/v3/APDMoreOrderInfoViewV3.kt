/*
 * Shows a text button whose label comes from MoreOrderInfo, and records analytics for it. run
 * sends an exposure event, and a tap sends a click event with the same ids. The tap then sets
 * expendMoreInfo on the view model shared with the activity. Both events carry the order number
 * taken from that view model.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import callback2.Callback2
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.LayoutMoreOrderInfoV3Binding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.viewmodel.AskPriceDetailViewModel2

/**
 * 更多订单信息
 */
class APDMoreOrderInfoViewV3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<MoreOrderInfo>(context, attrs, defStyleAttr), Callback2 {

    /**
     * Set in createViewBinding; update reads it and would fail if called earlier.
     */
    lateinit var binding: LayoutMoreOrderInfoV3Binding

    // ViewModel shared with the hosting activity
    private val viewModel: AskPriceDetailViewModel2 by requireActivity().let { activity ->
        ViewModelLazy(
            AskPriceDetailViewModel2::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    /**
     * Reads data?.text.orEmpty() because data can still be null if run comes before any update, in
     * which case the title is sent empty.
     */
    override fun run() {
        SensorTracker.track(
            "trade_common_exposure",
            "1484",
            "2972", ViewHelper.createArrayMap(
                8,
                "order_id", viewModel.buyerBiddingNo,
                "button_title", data?.text.orEmpty()
            )
        )
    }

    /**
     * Inflation ignores attachToParent and always passes false.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        binding = LayoutMoreOrderInfoV3Binding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(data: MoreOrderInfo) {
        super.update(data)
        binding.tvMoreOrderInfo.text = data.text
        // Re-registered on every update, so the click event carries the text of the latest data.
        binding.tvMoreOrderInfo.setDefaultClickListener {
            SensorTracker.track(
                "trade_common_click",
                "1484",
                "2972", ViewHelper.createArrayMap(
                    8,
                    "order_id", viewModel.buyerBiddingNo,
                    "button_title", data.text
                )
            )
            // The click event is tracked first, then the flag is raised for observers of the
            // shared view model.
            viewModel.expendMoreInfo.value = true
        }
    }
}
