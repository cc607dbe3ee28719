/*
 * Renders a bid-task card in the merchant center and reports its clicks and exposure to
 * SensorTracker. The constructor inflates the layout and builds the binding once. update then
 * casts the item to BidTaskItemModel, fills the header from bidTask and the inner card from
 * bidTask.task, and sizes the progress bar from the first progress node. The header button opens a
 * redirect URL through RouterHelper, while the tag button opens one only when receiveStatus is 1
 * and otherwise asks SellerFacade to receive the task. run, the exposure callback, reads the task
 * from viewModel rather than from the item bound in update.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.util.ArrayMap
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.libs.darktheme.shapeview.ShapeView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidth
import com.torveria.duapp.libs.layout.dsl.helper.marginStart
import com.torveria.duapp.modules.du_mall_common.seller.SellerResourceUrls
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcBidTaskBinding
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import app.display.ScreenUtils
import exposure.ExposureCallback as ExposureView
import app.router.RouterHelper

class IMCBidTaskView @JvmOverloads constructor(
    context: Context,attrs: AttributeSet? = null,defStyleAttr: Int = 0
) : IMCBaseView<Any?>(context,attrs,defStyleAttr), ExposureView {
    val binding: LayoutImcBidTaskBinding

    init {
        // Inflate the layout and bind all required child views
        val view = LayoutInflater.from(context).inflate(R.layout.layout_imc_bid_task, this, false)
        // Inflating with this view as parent but attachToRoot false lets the root get layout
        // params from this view; addView then attaches it explicitly.
        addView(view)
        binding = run {
            // missingId is reassigned before each lookup, so when a lookup returns null the later
            // lookups are skipped and the exception names that first missing ID.
            var missingId = R.id.iconEnter
            val iconEnter = ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.iconEnter)
            if (iconEnter != null) {
                missingId = R.id.coverImage
                val ivTopBg = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.coverImage)
                if (ivTopBg != null) {
                    missingId = R.id.tagText
                    val taskBtn = ViewBindings.findChildViewById<ShapeTextView>(view, R.id.tagText)
                    if (taskBtn != null) {
                        missingId = R.id.cardLayout
                        val taskContainer = ViewBindings.findChildViewById<ShapeConstraintLayout>(view, R.id.cardLayout)
                        if (taskContainer != null) {
                            missingId = R.id.firstShape
                            val taskProgressBg = ViewBindings.findChildViewById<ShapeView>(view, R.id.firstShape)
                            if (taskProgressBg != null) {
                                missingId = R.id.secondShape
                                val taskProgressView = ViewBindings.findChildViewById<ShapeView>(view, R.id.secondShape)
                                if (taskProgressView != null) {
                                    missingId = R.id.firstText
                                    val taskSubTitle = ViewBindings.findChildViewById<TextView>(view, R.id.firstText)
                                    if (taskSubTitle != null) {
                                        missingId = R.id.secondText
                                        val taskTitle = ViewBindings.findChildViewById<TextView>(view, R.id.secondText)
                                        if (taskTitle != null) {
                                            missingId = R.id.actionText
                                            val tvRateDesc = ViewBindings.findChildViewById<ShapeTextView>(view, R.id.actionText)
                                            if (tvRateDesc != null) {
                                                missingId = R.id.tvTitle
                                                val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                                                if (tvTitle != null) {
                                                    // The layout root must be a LinearLayout, otherwise
                                                    // this cast throws instead of the missing-view
                                                    // error.
                                                    return@run LayoutImcBidTaskBinding(
                                                        view as LinearLayout, iconEnter, ivTopBg, taskBtn,
                                                        taskContainer, taskProgressBg, taskProgressView,
                                                        taskSubTitle, taskTitle, tvRateDesc, tvTitle
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the lookups above returned null; the resource name makes
            // the failure readable.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    override fun update(item : Any?){
        // An item of any other type throws ClassCastException here, and a null item fails the cast
        // too.
        item as BidTaskItemModel
        binding.coverImage.loadUrl(SellerResourceUrls.SellerImageUrls.newTaskTopBg).bindView()
        binding.thirdText.text = item.bidTask.title
        binding.iconView.text = item.bidTask.redirectText

        val bidTask=item.bidTask
        // The listener captures bidTask from this update call; tag_num is the first progress
        // node's rateDesc, or empty when any link is null or the node list is empty.
        binding.iconView.setDefaultClickListener {
            val nodeList = bidTask.task?.appTaskProgressModResponse?.nodeList
            val rate = nodeList?.firstOrNull()?.rateDesc.orEmpty()
            val map = ViewHelper.createArrayMap(8, "button_title", bidTask.redirectText.orEmpty(), "status", "")
            map["tag_num"] = rate
            SensorTracker.track("trade_seller_order_block_click", "309", "6076", map)
            RouterHelper.openUrlWithBundle(context, bidTask.redirectUrl, null)
        }

        val task=bidTask.task
        // The inner card shows only when the task has a non-blank title, so a null task or a blank
        // title hides it.
        binding.cardLayout.visibility = if(!task?.title.isNullOrBlank()) View.VISIBLE else View.GONE
        binding.secondText.text = task?.title
        binding.firstText.text = task?.subtitle
        binding.tagText.text = task?.redirectText

        val node = task?.appTaskProgressModResponse?.nodeList?.firstOrNull()
        // With no first node, the progress views are hidden.
        node?.let {
            //显示进度
            binding.firstShape.visibility = View.VISIBLE
            binding.secondShape.visibility = View.VISIBLE
            binding.actionText.visibility = View.VISIBLE
            binding.actionText.text = it.rateDesc
            // A positive rate scales the bar; zero or a negative rate takes the else branch.
            if(it.rate>0){
                // rate is treated as a percentage, so a rate of 50 gives 0.5 of the available
                // width.
                val progress =it.rate/100f
                // Width available to the progress bar
                val maxWidth = ScreenUtils.getScreenWidth(requireActivity()) - ScreenUtils.dpToPx(105) - ScreenUtils.dpToPx(48)
                // Example: on a 1080 px screen at 3 px per dp the width is 1080 - 315 - 144 = 621
                // px; at rate 50 the bar is 310 px wide and the label starts at 310 - 30 = 280 px,
                // 10 dp before the bar's end.
                layoutWidth((progress * maxWidth).toInt(), binding.secondShape)
                marginStart(((progress * maxWidth).toInt() - ScreenUtils.dpToPx(10)), binding.actionText)
            }else{
                // The bar still draws as a 1 px sliver, and the label sits at the start.
                layoutWidth(ScreenUtils.dpToPx(1), binding.secondShape)
                marginStart(0, binding.actionText)
            }
        }
        if (node == null) {
            binding.firstShape.visibility = View.GONE
            binding.secondShape.visibility = View.GONE
            binding.actionText.visibility = View.GONE
        }
        binding.tagText.setDefaultClickListener {
            // A receiveStatus of 1 opens the task's redirect URL and sends the same click event as
            // the header button. Any other value, including a null task, calls imcReceiveTask with
            // a callback holding this item and the activity.
            if (task?.receiveStatus == 1L) {
                val rate = task?.appTaskProgressModResponse?.nodeList.orEmpty().firstOrNull()?.rateDesc.orEmpty()
                val map = ViewHelper.createArrayMap(8, "button_title", task?.redirectText.orEmpty(), "status", "")
                map["tag_num"] = rate
                SensorTracker.track("trade_seller_order_block_click", "309", "6076", map)
                RouterHelper.openUrlWithBundle(context,task?.redirectUrl,null)
            } else {
                SellerFacade.imcReceiveTask(task?.userTaskId,
                    IMCReceiveTaskCallback(item,requireActivity()))
            }
        }
    }

    override fun run() {
        // Exposure takes the task from viewModel.modelData instead of the item given to update, so
        // it reports whatever the view model holds when run is called; tag_num is empty when any
        // link is null.
        val task = viewModel.modelData?.taskMenuResponse?.sellRateBiddingTask?.task
        val rate = task?.appTaskProgressModResponse?.nodeList.orEmpty().firstOrNull()?.rateDesc.orEmpty()
        val map = ArrayMap<String, Any>(8).apply { put("tag_num", rate) }
        SensorTracker.track("trade_seller_order_block_exposure","309","6076",map)
    }
    companion object {
        const val ZERO_VALUE = 0
    }
}
