/*
 * Renders the order section of a merchant center page. It shows an optional header card from the
 * response's order-management entry and a horizontal list of order tiles from its order info list.
 * Items go through a NormalModuleAdapter whose delegate maps each OrderInfo to an
 * IMCOrderItemView, so update only hands over the list. A click on the header opens its redirect
 * URL and is tracked at position 1. The list's bottom margin depends on whether any tile has a
 * subtitle.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.router.RouterHelper
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.gone
import com.torveria.duapp.modules.du_mall_common.seller.SellerResourceUrls
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcOrderBinding
import com.torveria.duapp.modules.mall_seller.merchant.center.model.OrderInfo
import app.display.ScreenUtils

class IMCOrderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<OrderMenuModel>(context, attrs, defStyleAttr) {

    private val binding: LayoutImcOrderBinding = LayoutImcOrderBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_imc_order, this, false).also { addView(it) }
    )

    /**
     * Created once per view and reused across updates; setItems replaces its contents each time.
     */
    private val adapter = NormalModuleAdapter(false, 0)

    init {
        // Registered in init so the OrderInfo-to-IMCOrderItemView mapping is in place before any
        // update passes items to the adapter.
        adapter.delegate.registerView(
            OrderInfo::class.java, 1, null, -1, true, null, null, null, null
        ) { parent ->
            IMCOrderItemView(parent.context)
        }
        // The horizontal orientation lays the tiles out in one sideways-scrolling row.
        binding.orderRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.orderRecyclerView.adapter = adapter
    }

    override fun update(data: OrderMenuModel) {
        super.update(data)

        //订单管理视图
        val orderInfo = data.response.orderManagement
        // A null entry hides the header with gone so it takes no space; a later non-null update
        // makes it visible again.
        if (orderInfo != null) {
            binding.clOrder.visibility = View.VISIBLE
            binding.tvOrder.text = orderInfo.title
            binding.tvOrderSubTitle.text = orderInfo.subtitle.orEmpty()
            // A null or empty subtitle hides the view, but a blank one such as spaces stays
            // visible.
            binding.tvOrderSubTitle.isVisible = !orderInfo.subtitle.isNullOrEmpty()
            val iconOptions = binding.ivOrder.load(orderInfo.iconUrl)
            // Options are set before start, which begins the load, so both images are requested
            // with HEIF enabled.
            iconOptions.enableHeif = true
            iconOptions.start()
            val maskOptions = binding.maskOrder.load(SellerResourceUrls.SellerImageUrls.listMaskBg)
            maskOptions.enableHeif = true
            maskOptions.start()
            // The listener is replaced on each update and captures the current orderInfo; a null
            // title is tracked as an empty string.
            binding.clOrder.setDefaultClickListener {
                RouterHelper.openUrlWithBundle(context, orderInfo.redirectUrl, null)
                SensorTracker.track(
                    "trade_seller_central_block_click",
                    "309",
                    "638",
                    mapOf(
                        "block_content_title" to (orderInfo.title ?: ""),
                        "block_content_position" to 1
                    )
                )
            }
        } else {
            binding.clOrder.gone()
        }

        // 订单
        val orderList = data.response.orderInfoList ?: emptyList()
        binding.orderRecyclerView.layoutParams?.apply {
            if (this is ConstraintLayout.LayoutParams) {
                // The margin is 8dp only if at least one item has a non-blank subtitle. For
                // example, subtitles [null, " ", "2 new"] match on the third item and give 8dp,
                // while [null, ""] give 0.
                bottomMargin =
                    if (orderList.find { !it.subtitle.isNullOrBlank() } != null) ScreenUtils.dpToPx(
                        8
                    ) else 0
            }
        }
        // The items are handed over after the margin is adjusted.
        adapter.setItems(orderList)
    }
}
