/*
 * Renders a seller task card from a NewTaskModelV2 and reports exposure and click analytics for
 * it. update() rebuilds the card: it sets the header, adds an optional progress view, then
 * inflates one row per entry in taskList and wires each row's click and link handlers. run(), the
 * ExposureCallback hook, reads the same model and tracks one progress exposure event plus one
 * exposure event per task row. Click and exposure events share the block_content_* keys and the
 * 1-based row position, so both paths describe a row the same way.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import com.torveria.duapp.common.extension.formatMoneyNullable
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_common.dialog.SellerCommonWebViewDialog
import com.torveria.duapp.modules.du_mall_common.dialog.SellerShipWebViewDialogModel
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.seller.SellerResourceUrls
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.render
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcNewTaskItemV2Binding
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcNewTaskV2Binding
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import exposure.ExposureCallback
import app.router.RouterHelper

class IMCNewTaskViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : IMCBaseView<Any>(context, attrs, defStyleAttr), ExposureCallback {

    val binding = LayoutImcNewTaskV2Binding.inflate(LayoutInflater.from(context), this, true)

    override fun update(data: Any) {
        // Any value that is not a NewTaskModelV2 fails this cast with a ClassCastException.
        data as NewTaskModelV2
        super.update(data)
        val task = data.task
        binding.tvTitle.text = task.title
        // The subtitle is hidden when null or empty, so the prefixed text set next is only shown
        // for a real subtitle.
        binding.tvSubTitle.visibility = if (task.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvSubTitle.text = "\uff5c${task.subtitle}"
        binding.iconEnter.text = task.redirectText
        binding.iconEnter.setDefaultClickListener {
            RouterHelper.openUrl(context, task.redirectUrl, null)
        }
        binding.ivTopBg.loadUrl(SellerResourceUrls.SellerImageUrls.newTaskTopBg).start()
        // Clearing first keeps repeated update calls from stacking duplicate progress views and
        // rows.
        binding.taskContainer.removeAllViews()
        // The progress view is added only when nodeList has at least one node, and it is placed
        // above every task row.
        if (!task.appTaskProgressModResponse?.nodeList.isNullOrEmpty()) {
            // Copies the task's id onto the progress response before handing it to the progress
            // view.
            task.appTaskProgressModResponse?.taskId = task.taskId
            task.appTaskProgressModResponse?.let {
                binding.taskContainer.addView(IMCNewTaskProgressView(binding.taskContainer.context).also { line ->
                    line.update(it)
                })
            }
        }
        // Each row is inflated unattached and added to the container explicitly at the end of its
        // iteration.
        task.taskList?.forEachIndexed { index, it ->
            val line = LayoutImcNewTaskItemV2Binding.inflate(
                requireActivity().layoutInflater,
                binding.taskContainer,
                false
            )
            line.taskTitle.text = it.title
            // render is null when taskContentResponse is null, because run is then skipped, or
            // when render itself returns null; either case falls back to the plain subtitle below.
            val render = it.taskContentResponse?.run {
                line.taskSubTitle.render(
                    desc,
                    hyperlink,
                    false,
                    itemDecoration = { link, _ ->
                        val taskId = it.taskId ?: ""
                        val taskTitle = it.title ?: ""
                        val position = index + 1
                        val jumpUrl = it.redirectUrl ?: ""
                        val map = ArrayMap<String, Any>(8)
                        map["block_content_id"] = taskId
                        map["block_content_title"] = taskTitle
                        map["block_content_position"] = position
                        map["jump_content_url"] = jumpUrl
                        map["button_title"] = "\u653b\u7565"
                        SensorTracker.track("trade_seller_order_block_click", "309", "2990", map)
                        val dialogModel = SellerShipWebViewDialogModel(title, link.url)
                        val dialog = SellerCommonWebViewDialog()
                        dialog.arguments = bundleOf("KEY_DATA" to dialogModel)
                        dialog.show(requireActivity().supportFragmentManager, null)
                    }
                )
            }
            // A rich-text description replaces the plain subtitle, so the subtitle is used only
            // when nothing was rendered.
            if (render == null) {
                line.taskSubTitle.text = it.subtitle
            }
            line.taskBtn.text = it.redirectText
            // Only ongoing tasks get an enabled button.
            line.taskBtn.isEnabled = it.onGoing
            line.taskBtn.setDefaultClickListener {
                // Sets needRefresh on the view model before navigating away.
                viewModel.needRefresh = true
                val taskId = it.taskId ?: ""
                val taskTitle = it.title ?: ""
                // Positions are 1-based, so the first row reports 1. This matches the exposure
                // events in run().
                val position = index + 1
                val jumpUrl = it.redirectUrl ?: ""
                val btnTitle = it.redirectText ?: ""
                val map = ArrayMap<String, Any>(8)
                map["block_content_id"] = taskId
                map["block_content_title"] = taskTitle
                map["block_content_position"] = position
                map["jump_content_url"] = jumpUrl
                map["button_title"] = btnTitle
                SensorTracker.track("trade_seller_order_block_click", "309", "2990", map)
                // Type 0 opens the URL. Type 1 opens the spot bid page, but only when
                // redirectParam is present. Type 2 reports completion and opens the URL. Any other
                // type only tracks the click.
                when (it.redirectType) {
                    0 -> RouterHelper.openUrl(context, it.redirectUrl, null)
                    1 -> {
                        it.redirectParam?.let { redirectParam ->
                            MallRouteNavigator.openSpotBidPage(
                                context = context,
                                biddingType = redirectParam.biddingType,
                                price = redirectParam.price,
                                skuId = redirectParam.skuId,
                                sellerBiddingNo = redirectParam.sellerBiddingNo,
                                saleInventoryNo = redirectParam.stockNo
                            )
                        }
                    }
                    2 -> {
                        // The completion request is sent and the URL is opened right away, without
                        // waiting for the callback.
                        SellerFacade.taskCompleteUpdate(
                            it.taskId,
                            MerchantCenterCallback()
                        )
                        RouterHelper.openUrl(context, it.redirectUrl, null)
                    }
                }
            }
            binding.taskContainer.addView(line.root)
        }
    }

    override fun run() {
        // Returns without tracking anything when no model is set.
        val model = data as NewTaskModelV2? ?: return
        model.run {
            task?.appTaskProgressModResponse?.run {
                // status is the 1-based position of the last completed node, or 0 if none is completed
                var index = 0
                var level = 0
                // A LinkedHashMap keeps the entries in node order when serialized.
                val json = LinkedHashMap<String, String>()
                nodeList?.forEachIndexed { i, node ->
                    val order = i + 1
                    // Each node at full rate overwrites index, so index ends on the last completed
                    // node. For example, rates 100, 100, 40 give index 1 and level 1, so status is
                    // 2.
                    if (node.rate == 100L) {
                        index = i
                        level = 1
                    }
                    // Only nodes with taskQuota 1 add an entry. Its key uses the node's 1-based
                    // order, and its value is taskQuotaDesc followed by the formatted coupon
                    // amount.
                    if (node.taskQuota == 1) {
                        val price = node.couponAmount.formatMoneyNullable()
                        json["order$order"] = node.taskQuotaDesc + price
                    }
                }
                val status = index + level
                // The serialized map is wrapped in brackets, which makes a JSON array string with
                // one object.
                val contentInfoList = "[${GsonHelper.toJson(json)}]"
                val map = ArrayMap<String, Any>(8)
                map["status"] = status
                map["content_info_list"] = contentInfoList
                SensorTracker.track("trade_seller_order_block_exposure", "309", "3060", map)
            }
        }
        model.run {
            task?.taskList?.forEachIndexed { index, listItem ->
                val taskId = listItem.taskId ?: ""
                val taskTitle = listItem.title ?: ""
                val position = index + 1
                val jumpUrl = listItem.redirectUrl ?: ""
                val btnTitle = listItem.redirectText ?: ""
                // block_content_type is 1 when the row has a non-empty hyperlink, matching a row
                // whose subtitle can be rendered as a link, and 0 otherwise.
                val type = if (listItem.taskContentResponse?.hyperlink.isNullOrEmpty()) 0 else 1
                val map = ArrayMap<String, Any>(8)
                map["block_content_id"] = taskId
                map["block_content_title"] = taskTitle
                map["block_content_position"] = position
                map["jump_content_url"] = jumpUrl
                map["button_title"] = btnTitle
                map["block_content_type"] = type
                SensorTracker.track("trade_seller_block_exposure", "309", "2990", map)
            }
        }
    }
}
