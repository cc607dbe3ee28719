/*
 * Shows the automatic price-raise setting: a title, a description, a switch and, while the switch
 * is on, a grid of gear items drawn by APDFloatPriceItemViewV3. update binds an AutoPriceRiseDTO.
 * handleTouch intercepts touches on the switch and sends a release to the activity-scoped
 * AskPriceDetailViewModel2. run reports an exposure event built from the view model's SKU data and
 * this view's switch state.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.annotation.SuppressLint
import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import callback2.Callback2
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.component.recyclerview.GridItemDecoration
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_mall_common.extension.findActivity
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.LayoutApdFloatPriceV3Binding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.AutoPriceRiseDTO
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.AutoPriceRiseGearDTO
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.viewmodel.AskPriceDetailViewModel2
import app.display.dp2px

@SuppressLint("ClickableViewAccessibility")
class APDFloatPriceViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbsModuleView<AutoPriceRiseDTO>(context, attrs, defStyleAttr), Callback2 {

    /**
     * Scoped to the hosting activity through viewModels(), so every view asking the same activity
     * gets the same instance.
     */
    private val viewModel: AskPriceDetailViewModel2 by requireActivity().viewModels()
    private val adapter = NormalModuleAdapter(false, 0)

    private val binding: LayoutApdFloatPriceV3Binding =
        LayoutApdFloatPriceV3Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        adapter.delegate.registerView(AutoPriceRiseGearDTO::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            APDFloatPriceItemViewV3(parent.context)
        }

        binding.recyclerViewFloatPriceItem.adapter = adapter
        binding.recyclerViewFloatPriceItem.addItemDecoration(
            GridItemDecoration(4f.dp2px(), 4f.dp2px(), false)
        )

        binding.switchFloatPrice.setOnTouchListener { _, event ->
            handleTouch(this, event)
        }
    }

    companion object {
        // Consumes touches on the switch; on release, hands the toggle to the view model
        @JvmStatic
        fun handleTouch(v: APDFloatPriceViewV3, event: MotionEvent): Boolean {
            // Every action other than ACTION_UP returns true and is consumed here, so the switch
            // does not handle it. ACTION_UP returns false, which lets the switch's own touch
            // handling run after the view model call.
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    val activity = v.findActivity()
                    if (activity != null) {
                        // When the switch is checked, null is passed as the gear. When it is
                        // unchecked, the first gear of the current data is passed, and a null or
                        // empty list sends nothing. If no activity is found, neither call happens.
                        if (v.binding.switchFloatPrice.isChecked) {
                            v.viewModel.onSwitchFloatPriceItemClick(activity, null, true)
                        } else {
                            val model = v.data?.autoRisePriceGearList?.firstOrNull()
                            if (model != null) {
                                v.viewModel.onSwitchFloatPriceItemClick(activity, model, true)
                            }
                        }
                    }
                    return false
                }

                else -> {
                    return true
                }
            }
        }
    }

    /**
     * This local viewModel holds the page model and shadows the field, hence this.viewModel below.
     * Tracking stops silently if the model, its spuBasicDTO or skuInfo is null. A missing title,
     * id or price falls back to "", 0 and 0.
     */
    override fun run() {
        val viewModel = viewModel.modelLiveData.value
        val skuInfo = viewModel?.spuBasicDTO?.skuInfo ?: return
        val productTitle = skuInfo.spuTitle ?: ""
        val skuId = skuInfo.skuId ?: 0L
        val price = skuInfo.skuPrice ?: 0L
        // status is 1 only when risePriceSwitch is true. Null data also gives 0, and
        // label_info_list is then an empty string.
        val isOpen = if (this.data?.risePriceSwitch == true) 1 else 0
        val labelInfoList = if (this.data?.risePriceSwitch == true) {
            this.viewModel.getAllAutoPriceRiseGearEventValue()
        } else {
            ""
        }
        val map = ArrayMap<String, Any>(8)
        map["sku_id"] = skuId
        map["product_name"] = productTitle
        map["bid_price"] = price
        map["status"] = isOpen
        map["label_info_list"] = labelInfoList
        SensorTracker.track(
            "trade_product_bid_exposure",
            "1484",
            "3014",
            map
        )
    }

    override fun update(data: AutoPriceRiseDTO) {
        super.update(data)
        binding.tvFloatPriceTitle.text = data.title
        binding.tvFloatPriceDesc.text = data.desc
        val isChecked = data.risePriceSwitch
        binding.switchFloatPrice.isChecked = isChecked
        binding.recyclerViewFloatPriceItem.isVisible = isChecked
        // When unchecked, the grid is only hidden and its previous items stay in the adapter.
        // spanCount clamps the gear count to 1..3: 0 gears gives 1 column, 2 gives 2, and 5 gives
        // 3. The layout manager is rebuilt on each update so the count can change.
        if (isChecked) {
            val data = data.autoRisePriceGearList ?: emptyList()
            val spanCount = data.size.coerceIn(1, 3)
            binding.recyclerViewFloatPriceItem.layoutManager = GridLayoutManager(context, spanCount)
            adapter.clearItems()
            adapter.setItems(data)
        }
    }
}
