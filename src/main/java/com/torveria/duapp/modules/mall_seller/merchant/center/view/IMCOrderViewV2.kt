/*
 * Renders the order-management block of a merchant center module. The update method shows or hides
 * a clickable header card based on the response's orderManagement, and it feeds orderInfoList into
 * a horizontal RecyclerView. The adapter is built once and attached in init, so each update only
 * swaps the adapter items and adjusts the list's bottom margin.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.display.dp
import app.host.HostConfig
import app.router.RouterHelper
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.gone
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcOrderV2Binding
import com.torveria.duapp.modules.mall_seller.merchant.center.model.OrderInfo

class IMCOrderViewV2(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : AbsModuleView<OrderMenuModelV2>(context, attrs, defStyleAttr) {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    private val binding = LayoutImcOrderV2Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each OrderInfo item in the adapter is displayed by a new IMCOrderItemViewV2 created with the
     * parent's context.
     */
    private val orderAdapter = NormalModuleAdapter().apply {
        delegate.registerView(OrderInfo::class.java, 1, null, -1, true, null, null, null, null) {
            IMCOrderItemViewV2(it.context)
        }
    }

    init {
        binding.orderRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = orderAdapter
        }
    }

    override fun update(moduleModel: OrderMenuModelV2) {
        super.update(moduleModel)
        // A null orderManagement skips this block and the Elvis branch hides clOrder, so VISIBLE
        // is set explicitly here to undo an earlier hide.
        moduleModel.response.orderManagement?.run {
            binding.clOrder.visibility = View.VISIBLE
            // A null subtitle gives empty text and a hidden view, and an empty subtitle is hidden
            // the same way.
            binding.tvOrderSubTitle.text = this.subtitle ?: ""
            binding.tvOrderSubTitle.isVisible = !this.subtitle.isNullOrEmpty()
            binding.ivOrder.loadUrl(HostConfig.getHost("cdn") + "/node-common/dfd3d462-8059-44e0-d633-9931b3ddc350-96-132.png")
                .bindView()
            binding.maskOrder.loadUrl(HostConfig.getHost("cdn") + "/node-common/81aa8530-e291-f027-f3e3-42e01751c343-12-126.png")
                .bindView()
            binding.clOrder.setDefaultClickListener {
                // The listener reads redirectUrl and title from the orderManagement object
                // captured by the update call that registered it.
                RouterHelper.openUrlWithBundle(context, this.redirectUrl, null)
                val params = ArrayMap<String, Any>(8)
                params["block_content_title"] = this.title.orEmpty()
                params["block_content_position"] = 1
                SensorTracker.track("trade_seller_central_block_click", "309", "638", params)
            }
        } ?: binding.clOrder.gone()

        // A null orderInfoList is treated as empty, which clears the adapter.
        val list = moduleModel.response.orderInfoList.orEmpty()

        // Leave room below the list when any order item shows a subtitle
        (binding.orderRecyclerView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // For example, items with subtitles [null, "x"] give 8.dp because the second subtitle
            // is not blank, while an empty list or only blank subtitles give 0.
            it.bottomMargin = if (list.firstOrNull { it.subtitle.isNullOrBlank().not() } != null) 8.dp else 0
        }
        // The items are assigned after the margin is set, so the new rows are laid out with the
        // matching bottom spacing.
        orderAdapter.items = list
    }
}
