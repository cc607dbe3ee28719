/*
 * A merchant-center card that shows a task banner, a set of sales-tool entries and two product
 * lists taken from a SaleManageModelV2, and sends click and exposure tracking events for them. The
 * constructor inflates the layout, starts loading the banner background and gives each
 * RecyclerView its own adapter, which maps one model class to one item view. update() casts its
 * input, passes it to the base class, then shows or hides each section and binds click handlers
 * that open a route and send a click event. run() reads back which views update() left visible and
 * sends exposure events, so it only reports meaningful data after update() has run.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import callback2.Callback2
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.component.recyclerview.LinearItemDecoration
import com.torveria.duapp.common.extension.isViewAlive
import com.torveria.duapp.common.extension.lifecycleOwner
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.seller.SellerResourceUrls
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.RoundOutlineProvider
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcSaleManageV2Binding
import com.torveria.duapp.modules.mall_seller.merchant.center.model.BiddingAdjustPriceModel
import com.torveria.duapp.modules.mall_seller.merchant.center.model.OpportunityCommodityModel
import app.host.HostConfig
import app.display.ScreenUtils
import app.router.RouterHelper

class IMCSaleManageViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IMCBaseView<Any?>(context, attrs, defStyleAttr), Callback2 {

    /**
     * Inflating with attachToParent set to true adds the layout's views as direct children of this
     * view. The binding is then kept for the view's whole life.
     */
    private val binding: LayoutImcSaleManageV2Binding =
        LayoutImcSaleManageV2Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only BiddingAdjustPriceModel is registered here, and run() still checks each item's type
     * before reading its fields for exposure tracking.
     */
    private val todoAdapter = NormalModuleAdapter(false, 0).also { adapter ->
        adapter.delegate.registerItem<BiddingAdjustPriceModel>(
            BiddingAdjustPriceModel::class.java
        ) {
            IMCAdjustPriceItemView(it.context)
        }
    }

    /**
     * Same pattern for opportunity commodities. run() sends no exposure events for this list.
     */
    private val opportunityAdapter = NormalModuleAdapter(false, 0).also { adapter ->
        adapter.delegate.registerItem<OpportunityCommodityModel>(
            OpportunityCommodityModel::class.java
        ) {
            IMCOpportunityItemView(it.context)
        }
    }


    init {

        val bgUrl = SellerResourceUrls.SellerImageUrls.taskCenterBg
        DuImage.createOptions(bgUrl).apply {
            // The background is replaced only once the bitmap arrives. Until then llTaskCenter
            // keeps the background from the layout, and the 2dp rounded outline is applied right
            // after the new background is set.
            bitmapCallback = { bitmap ->
                binding.llTaskCenter.background = BitmapDrawable(resources, bitmap)
                RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(binding.llTaskCenter, ScreenUtils.dpToPx(2F), null)
            }
            // Ties the image load to this view's lifecycle owner rather than leaving it unbound.
            lifecycleOwner = this@IMCSaleManageViewV2.lifecycleOwner()
        }.load()

        binding.rvSaleProducts.layoutManager = LinearLayoutManager(context)
        // Adapters and decorations are attached once here. update() only swaps the adapters'
        // items, so decorations are not stacked on repeated updates.
        binding.rvSaleProducts.adapter = todoAdapter
        binding.rvSaleProducts.addItemDecoration(
            LinearItemDecoration(0, ScreenUtils.dpToPx(12F))
        )
        binding.rvOpportunityCommoditys.layoutManager = LinearLayoutManager(context)
        binding.rvOpportunityCommoditys.adapter = opportunityAdapter
        binding.rvOpportunityCommoditys.addItemDecoration(
            LinearItemDecoration(0, ScreenUtils.dpToPx(12F))
        )

    }


    override fun update(value: Any?) {
        // Precondition: the value must be a SaleManageModelV2, because a null or differently typed
        // value makes this cast throw.
        val model = value as SaleManageModelV2
        super.update(model)

        //任务中心
        val task = model.task
        binding.apply {
            if (task != null) {
                groupTaskCenter.visibility = View.VISIBLE
                tvTaskCenterTitle.text = task.title
                // isInvisible keeps the separator's space in the layout. For example, info "  "
                // hides the line, but tvTaskCenterInfo still receives the blank text.
                lineTaskCenterInfo.isInvisible = task.info.isNullOrBlank()
                tvTaskCenterInfo.text = task.info
                val redirectText = task.redirectText
                tvTaskCenterJump.text = redirectText
                // The listener is replaced on every update, so it always captures the latest task.
                // A null taskId is tracked as 0L and a null info as "".
                tvTaskCenterJump.setDefaultClickListener {
                    RouterHelper.openUrlWithBundle(context, task.redirectUrl, null)
                    //特殊埋点
                    SensorTracker.track(
                        "trade_seller_order_block_click",
                        "309",
                        "2988",
                        ArrayMap<String, Any>(8).apply {
                            put("block_content_id", task.taskId ?: 0L)
                            put("block_content_title", task.info ?: "")
                        }
                    )
                }

            } else {
                // With no task, the whole task-center group is hidden.
                groupTaskCenter.hide()
            }
        }

        //销售工具
        val menu = model.merchantTradeTool
        binding.apply {
            if (menu != null) {
                // The top row shows if either entry exists. For example, with only topTodoMenu
                // present, llTopSale and llTodo are visible while llSale is hidden.
                llTopSale.isVisible = menu?.topMenu != null || menu?.topTodoMenu != null

                // Both decorative images are reloaded on every update from the "cdn" host plus a
                // fixed path. FIT_XY stretches the background to the view's bounds.
                imageTopBk.loadUrl(HostConfig.getHost("cdn") + "/node-common/8c8f2c17-2f30-00db-788a-85a176a9f0c0-1065-144.png")
                    .setScaleType(DuScaleType.FIT_XY)
                    .bindView()

                imageTopDivider.loadUrl(HostConfig.getHost("cdn") + "/node-common/9b29c28e-b371-cab3-d317-72b2c5f170de-1068-3.png")
                    .bindView()

                //top
                llSale.isVisible = menu?.topMenu != null
                tvSaleTitle.text = menu?.topMenu?.title ?: ""
                tvSaleInfo.text = menu?.topMenu?.info ?: ""
                // The click event is sent even when there is no redirectUrl and nothing opens.
                // Position 3 matches the exposure position that run() uses for this entry.
                llSale.setDefaultClickListener {
                    menu?.topMenu?.redirectUrl?.let { url ->
                        RouterHelper.openUrlWithBundle(context, url, null)
                    }
                    //埋点
                    SensorTracker.track(
                        "trade_seller_order_block_click",
                        "309",
                        "2989",
                        ArrayMap<String, Any>(8).apply {
                            put("block_content_title", menu?.topMenu?.title ?: "")
                            put("block_content_position", 3)
                        }
                    )
                }
                llTodo.isVisible = menu?.topTodoMenu != null
                //标题description
                tvTodoTitle.text = menu?.topTodoMenu?.title ?: ""
                //操作按钮
                tvTodoInfo.isVisible =
                    !menu?.topTodoMenu?.info.isNullOrEmpty() && menu?.topTodoMenu?.info != "null"
                tvTodoInfo.text = menu?.topTodoMenu?.info ?: ""

                // Position 4 pairs this click with run()'s exposure event for llTodo.
                llTodo.setDefaultClickListener {
                    menu?.topTodoMenu?.redirectUrl?.let { url ->
                        RouterHelper.openUrlWithBundle(context, url, null)
                    }
                    //埋点
                    SensorTracker.track(
                        "trade_seller_order_block_click",
                        "309",
                        "2989",
                        ArrayMap<String, Any>(8).apply {
                            put("block_content_title", menu?.topTodoMenu?.title ?: "")
                            put("block_content_position", 4)
                        }
                    )
                }


                //button
                tvBtnCalculate.isVisible = menu?.subMenu != null
                //文字
                tvBtnCalculate.text = menu?.subMenu?.title ?: ""
                // Position 1 matches the exposure that run() sends for tvBtnCalculate, and the
                // event is sent even without a redirectUrl.
                tvBtnCalculate.setDefaultClickListener {
                    menu?.subMenu?.redirectUrl?.let { url ->
                        RouterHelper.openUrlWithBundle(context, url, null)
                    }
                    //埋点
                    SensorTracker.track(
                        "trade_seller_order_block_click",
                        "309",
                        "2989",
                        ArrayMap<String, Any>(8).apply {
                            put("block_content_title", menu?.subMenu?.title ?: "")
                            put("block_content_position", 1)
                        }
                    )
                }
                //button2
                val wantSellBtnText = when {
                    // A null or empty title falls back to a fixed default label. The same resolved
                    // text is used for both the button and its click event, so tracking never
                    // records an empty title here.
                    menu?.wantSellBtn?.title.isNullOrEmpty() -> "我要出售"
                    else -> menu?.wantSellBtn?.title ?: ""
                }
                tvBtnSale.text = wantSellBtnText
                // Position 2 pairs with run()'s exposure event for tvBtnSale.
                tvBtnSale.setDefaultClickListener {
                    menu?.wantSellBtn?.redirectUrl?.let { url ->
                        RouterHelper.openUrlWithBundle(context, url, null)
                    }
                    //埋点
                    SensorTracker.track(
                        "trade_seller_order_block_click",
                        "309",
                        "2989",
                        ArrayMap<String, Any>(8).apply {
                            put("block_content_title", wantSellBtnText)
                            put("block_content_position", 2)
                        }
                    )
                }
            }


            //竞价SKU列表
            if (menu?.todoResponses.isNullOrEmpty()) {
                rvSaleProducts.hide()
            } else {
                rvSaleProducts.visibility = View.VISIBLE
                // The elvis fallback cannot be reached after the non-empty check, but it satisfies
                // the non-null items type.
                todoAdapter.items = menu?.todoResponses ?: emptyList()
            }

            //商机SKU
            if (menu?.opportunityCommoditys.isNullOrEmpty()) {
                rvOpportunityCommoditys.hide()
            } else {
                rvOpportunityCommoditys.visibility = View.VISIBLE
                opportunityAdapter.items = menu?.opportunityCommoditys ?: emptyList()
            }

        }
    }

    /**
     * run() is the Callback2 entry point. It reads titles from the views, so it reports whatever
     * the most recent update() displayed.
     */
    override fun run() {
        // If the view is no longer alive, no exposure events are sent at all.
        if (!isViewAlive()) {
            return
        }
        binding.apply {
            if (llSale.isVisible && tvSaleTitle.isVisible) {
                trackBlockExposure(3, tvSaleTitle.text?.toString().orEmpty())
            }
            if (tvBtnCalculate.isVisible) {
                trackBlockExposure(1, tvBtnCalculate.text?.toString().orEmpty())
            }
            if (tvBtnSale.isVisible) {
                trackBlockExposure(2, tvBtnSale.text?.toString().orEmpty())
            }
            if (llTodo.isVisible && tvTodoTitle.isVisible) {
                trackBlockExposure(4, tvTodoTitle.text?.toString().orEmpty())
            }
            // takeIf returns null when the list is hidden, and orEmpty() turns that into an empty
            // list, so a hidden list sends no per-item events. Each visible
            // BiddingAdjustPriceModel sends its own event, with null strategy, spuId or button
            // text sent as "".
            todoAdapter.items.takeIf { rvSaleProducts.isVisible }.orEmpty().forEach { item ->
                if (item is BiddingAdjustPriceModel) {
                    val params = ArrayMap<String, Any>(8).apply {
                        put("block_content_id", item.bidGuideStrategy.orEmpty())
                        put("spu_id", item.spuId ?: "")
                    }
                    params.put("button_title", item.buttonDesc.orEmpty())
                    SensorTracker.track(
                        "trade_seller_order_block_exposure",
                        "309",
                        "7910",
                        params
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Shared by run() for the four fixed blocks. It sends the same title and position keys as
         * the matching click events, but under the exposure event name.
         */
        private fun trackBlockExposure(position: Int, title: String) {
            SensorTracker.track(
                "trade_seller_order_block_exposure",
                "309",
                "2989",
                ArrayMap<String, Any>(8).apply {
                    put("block_content_title", title)
                    put("block_content_position", position)
                }
            )
        }
    }
}
