/*
 * Shows a bottom dialog for sold-out products. The fragment reads a sold-out model, an order list
 * and a float flag from its arguments, binds its layout by hand, and fills a price summary and a
 * list of tips and order details. It starts a countdown when the model gives one. setupContent
 * builds the comma-joined sku, spu and order id strings that every tracking call reads, so an
 * event fired before then sends them as empty strings. The countdown timer is owned here and is
 * cancelled and cleared when the view is destroyed.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.soldout

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.modules.du_mall_common.databinding.DialogOnSoldOutViewBinding
import com.torveria.duapp.modules.du_mall_common.extension.ResourceUtils
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.order.model.OnOrderDetailModel
import com.torveria.duapp.modules.du_mall_common.order.model.OnOrderTipsModel
import com.torveria.duapp.modules.du_mall_common.order.model.OnProductSoldOutModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

/**
 * Bottom dialog listing the sold-out products of orders.
 */
class OnProductSoldOutDialog : AsBaseBottomDialog() {
    /**
     * Assigned only in createCustomContent, and only once every required view is found; as a
     * lateinit, reading it before then throws.
     */
    lateinit var binding: DialogOnSoldOutViewBinding
    /**
     * Filled by setupContent and read by each tracking call; while still null it is sent as an
     * empty string.
     */
    var skuIds: String? = null
    var spuIds: String? = null
    var orderIds: String? = null
    /**
     * Kept so that a rerun of setupContent, or onDestroyView, can cancel the running countdown.
     */
    var countDownTimer: SoldOutCountDownTimer? = null
    /**
     * Read once from the arguments; it is null when the arguments or the entry are missing, and
     * then setupContent does nothing.
     */
    private val soldOutModel: OnProductSoldOutModel? by lazy {
        arguments?.getParcelable(
            "KEY_DATA"
        )
    }

    /**
     * setupContent joins this into orderIds and needs it to be non-null.
     */
    private val orderList: List<*>? by lazy {
        arguments?.getSerializable("orderList") as List<*>?
    }

    /**
     * Defaults to false when there are no arguments; getPageType reads it.
     */
    private val confirmOrderFloat: Boolean by lazy {
        arguments?.getBoolean(
            "confirmOrderFloat",
            false
        ) ?: false
    }

    /**
     * Created with the fragment, so the view types registered in setupContent stay on this one
     * adapter.
     */
    private val adapter = NormalModuleAdapter()

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled so ticks stop once the views are gone, and cleared so the next setupContent
        // starts with no timer.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun createCustomContent(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding? {
        // Inflates without attaching and then adds the view to parent by hand, so parent must not
        // be null here.
        val custom = inflater.inflate(getContentTopPadding(), parent, false)
        parent!!.addView(custom) // 添加进入
        // id of the view being looked up, reported if it is missing
        var id = R.id.itemAmount
        // Each lookup sets id first, so when a view is missing id still names it for the error
        // below; for example, a null itemCount leaves id at R.id.itemCount.
        val itemAmount = ViewBindings.findChildViewById<FontText>(custom, R.id.itemAmount)
        if (itemAmount != null) {
            id = R.id.itemCount
            val itemCount = ViewBindings.findChildViewById<TextView>(custom, R.id.itemCount)
            if (itemCount != null) {
                id = R.id.itemDiscount
                val itemDiscount = ViewBindings.findChildViewById<TextView>(custom, R.id.itemDiscount)
                if (itemDiscount != null) {
                    id = R.id.itemFee
                    val itemFee = ViewBindings.findChildViewById<TextView>(custom, R.id.itemFee)
                    if (itemFee != null) {
                        id = R.id.layBottom
                        // layBottom must exist, but it is only checked and is not passed into the
                        // binding.
                        if (ViewBindings.findChildViewById<LinearLayout>(custom, R.id.layBottom) != null) {
                            id = R.id.recyclerView
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(custom, R.id.recyclerView)
                            if (recyclerView != null) {
                                id = R.id.tvCancel
                                val tvCancel = ViewBindings.findChildViewById<TextView>(custom, R.id.tvCancel)
                                if (tvCancel != null) {
                                    id = R.id.tvConfirm
                                    val tvConfirm = ViewBindings.findChildViewById<TextView>(custom, R.id.tvConfirm)
                                    if (tvConfirm != null) {
                                        id = R.id.tvCountDown
                                        val tvCountDown = ViewBindings.findChildViewById<TextView>(custom, R.id.tvCountDown)
                                        if (tvCountDown != null) {
                                            // The root is cast to LinearLayout, so the layout's
                                            // root must be one.
                                            binding = DialogOnSoldOutViewBinding(
                                                custom as LinearLayout, itemAmount, itemCount,
                                                itemDiscount, itemFee, recyclerView, tvCancel, tvConfirm, tvCountDown
                                            )
                                            return binding
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the resource name makes the error point at the
        // missing view.
        val resourceName = custom.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * 跳转关闭事件
     */
    override fun onCloseClick() {
        // Reports the quit click with the current ids and page type, then dismisses the dialog.
        val skuId = skuIds ?: ""
        val orderId = orderIds ?: ""
        val spuId = spuIds ?: ""
        val pageType = getPageType()
        SensorTracker.track(
            "trade_common_page_quit_click",
            "763",
            "432",
            ViewHelper.createArrayMap(
                8,
                "sku_id", skuId,
                "order_id", orderId
            ).also { it.put("spu_id", spuId) }.also { it.put("page_type", pageType) }
        )
        dismiss()
    }

    override fun setupContent() {
        // When the model is missing nothing is set up, not even the buttons.
        val model = soldOutModel ?: return
        //处理商品数据
        val orderDetails = model.orderDetails
        val skuIdList = arrayListOf<Long>()
        val spuIdList = arrayListOf<Long>()
        // Each sku of each order detail adds one entry to both lists, so positions match and
        // repeats are kept; skus 11 and 12 that both belong to spu 5 give "11,12" and "5,5".
        orderDetails?.forEach { orderDetail ->
            orderDetail.skuInfos?.forEach {
                skuIdList.add(it.skuId)
                spuIdList.add(it.spuId)
            }
        }
        this.skuIds = skuIdList.joinToString(",")
        this.spuIds = spuIdList.joinToString(",")
        // Joins each element by its toString and throws when no order list was passed.
        this.orderIds = orderList!!.joinToString(",")

        // Reports block 1507 and dismisses allowing state loss, so closing also works after the
        // state has been saved.
        binding.tvCancel.setDefaultClickListener {
            val skuId = skuIds ?: ""
            val orderId = orderIds ?: ""
            val spuId = spuIds ?: ""
            val pageType = getPageType()
            SensorTracker.track(
                "trade_product_step_block_click",
                "763",
                "1507",
                ViewHelper.createArrayMap(
                    8,
                    "sku_id", skuId,
                    "order_id", orderId
                ).also { it.put("spu_id", spuId) }.also { it.put("page_type", pageType) }
            )
            dismissAllowingStateLoss()
        }
        // Reports block 1461 only and does not close the dialog.
        binding.tvConfirm.setDefaultClickListener {
            val skuId = skuIds ?: ""
            val orderId = orderIds ?: ""
            val spuId = spuIds ?: ""
            val pageType = getPageType()
            SensorTracker.track(
                "trade_product_step_block_click",
                "763",
                "1461",
                ViewHelper.createArrayMap(
                    8,
                    "sku_id", skuId,
                    "order_id", orderId
                ).also { it.put("spu_id", spuId) }.also { it.put("page_type", pageType) }
            )
        }
        // The tips model and the order-detail model each map to their own view, so replaceItems
        // below can mix both in one list.
        adapter.delegate.registerView(
            OnOrderTipsModel::class.java,
            1, null, -1, true, null, null, null, null
        ) {
            OnOrderTipsView(requireContext())
        }

        adapter.delegate.registerView(
            OnOrderDetailModel::class.java,
            1, null, -1, true, null, null, null, null
        ) {
            OnOrderDetailItemView(requireContext())
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        soldOutModel?.let {
            setTitleText(it.title)
            // Builds the count line from three string resources around the effective order number,
            // with a pipe before the last label.
            binding.itemCount.setText(
                "${ResourceUtils.getStringRes(2131756375)}${it.effectiveOrderNumber}${
                    ResourceUtils.getStringRes(
                        2131756377
                    )
                }|${ResourceUtils.getStringRes(2131756376)}:"
            )
            // A null pay amount shows as an empty price.
            binding.itemAmount.setPriceWithUnit(it.payAmount ?: "")
            ViewHelper.concatAndSetText(
                ResourceUtils.getStringRes(
                    2131756378
                ), "¥ ", it.preferentialTotalAmount, binding.itemDiscount
            )
            // The discount and fee lines are hidden when their amount is null or empty, even
            // though their text was set just before.
            binding.itemDiscount.isVisible = !it.preferentialTotalAmount.isNullOrEmpty()
            ViewHelper.concatAndSetText(
                ResourceUtils.getStringRes(2131756379),
                "¥ ",
                it.freightTotalAmount,
                binding.itemFee
            )
            binding.itemFee.isVisible = !it.freightTotalAmount.isNullOrEmpty()

            // A countdown of zero or less starts no timer. Otherwise the value is multiplied by
            // 1000 first, so 30 becomes 30000, and any earlier timer is cancelled so only one
            // runs.
            if (it.countdown > 0){
                countDownTimer?.cancel()
                countDownTimer = SoldOutCountDownTimer(it.countdown*1000, this)
                countDownTimer?.start()
            }

            // The tips row comes first and only when the content is non-empty; the order details
            // follow in their given order.
            val items = arrayListOf<Any>()
            if (!it.content.isNullOrEmpty()) {
                items.add(OnOrderTipsModel(it.content ?: ""))
            }
            it.orderDetails?.let { items.addAll(it) }
            adapter.replaceItems(items)
        }
    }

    override fun onResume() {
        super.onResume()
        // A page view is reported on every resume, not only the first.
        trackPageViewOnResume()
    }

    override fun getContentTopPadding(): Int {
        // layout of DialogOnSoldOutViewBinding
        return 2131493279
    }

    // 3 when opened as the confirm-order float, 1 otherwise
    fun getPageType(): Int {
        return if (confirmOrderFloat) {
            3
        } else {
            1
        }
    }

    /**
     * The page view event carries an empty block id, unlike the click events, and otherwise has
     * the same four properties.
     */
    private fun trackPageViewOnResume() {
        val skuId = skuIds ?: ""
        val spuId = spuIds ?: ""
        val orderId = orderIds ?: ""
        val pageType = getPageType()
        SensorTracker.track(
            "trade_product_step_pageview",
            "763",
            "",
            ViewHelper.createArrayMap(
                8,
                "sku_id", skuId,
                "order_id", orderId
            ).also { it.put("spu_id", spuId) }.also { it.put("page_type", pageType) }
        )
    }

}
