/*
 * A module view that draws a task's progress as a horizontal row of step views and sizes a
 * progress bar to match. update builds one view per node: reward nodes (taskQuota 1) get a coupon
 * layout with image, amount, colored description and a click handler, while other nodes get a
 * plain node layout. A single ConstraintSet gives every new step a wrapped size and chains all
 * children of the step container horizontally. With more than two nodes, the progress view's width
 * is computed from each node's rate. A coupon click records selectedIndex, then claims the prize
 * directly, opens a popup through the companion helper, or routes to a URL.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import app.display.ScreenUtils
import app.router.RouterHelper
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.formatMoneyNullable
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidth
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcNewTaskProgressBinding
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcNewTaskProgressCouponBinding
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.merchant.center.model.AppTaskProgressModResponse
import com.torveria.duapp.modules.mall_seller.merchant.center.model.AppTaskProgressNodeModResponse

class IMCNewTaskProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<AppTaskProgressModResponse>(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching and added in init, so binding.root is this view's content.
     */
    private val binding = LayoutImcNewTaskProgressBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Index of the last clicked coupon node, taken from that view's tag.
     */
    @JvmField
    var selectedIndex = DEFAULT_INDEX

    init {
        addView(binding.root)
    }

    /**
     * Nothing here removes existing children of taskStepContainer, so the chain is built over
     * every child present, not only those added in this call.
     */
    override fun update(data: AppTaskProgressModResponse) {
        super.update(data)

        // Collects the size constraints of all new step views and is applied once, after the chain
        // is set up.
        val chain = ConstraintSet()

        data.nodeList?.forEachIndexed { index, taskProgressNodeModResponse ->
            if (taskProgressNodeModResponse.taskQuota == 1) {
                val layout = LayoutImcNewTaskProgressCouponBinding.inflate(
                    requireActivity().layoutInflater, null ,false)
                // ConstraintSet keys constraints by view id, so each step needs its own id before
                // constraining and chaining.
                layout.root.id = View.generateViewId()
                chain.constrainWidth(layout.root.id, ConstraintSet.WRAP_CONTENT)
                chain.constrainHeight(layout.root.id, ConstraintSet.WRAP_CONTENT)
                layout.couponBg.loadUrl(taskProgressNodeModResponse.upperIconUrl).apply { autoSize = true }.bindView()

                layout.couponAmount.setPriceWithSizes(6, 9, taskProgressNodeModResponse.couponAmount.formatMoneyNullable())
                layout.couponDesc.text = taskProgressNodeModResponse.taskQuotaDesc
                layout.couponDesc.shapeViewHelper.apply {
                    // couponView picks the background: 1 and 2 each have their own color, and any
                    // other value falls through to the third.
                    setNormalBackgroundColor(when(taskProgressNodeModResponse.couponView) {
                        1 -> Color.parseColor("#01C2C3")
                        2 -> Color.parseColor("#99E7E7")
                        else -> Color.parseColor("#BBBBC9")
                    })
                    applyBackground()
                }
                // The tag holds the node's position so the click handler can read it back into
                // selectedIndex.
                layout.root.tag = index
                binding.taskStepContainer.addView(layout.root)

                layout.root.setDefaultClickListener {
                    // Set before branching, so it changes even when couponView is neither 1 nor 2
                    // and nothing else happens.
                    selectedIndex = layout.root.tag as Int

                    when(taskProgressNodeModResponse.couponView) {
                        1 -> {// 呼出弹窗领取奖励
                            val buttonTitle = "${taskProgressNodeModResponse.taskQuotaDesc}${taskProgressNodeModResponse.couponAmount.formatMoneyNullable()}"
                            SensorTracker.track(
                                "trade_seller_order_block_click", "309", "3060",
                                ArrayMap<String, Any>(8).apply {
                                    put("button_title", buttonTitle)
                                    // status is one-based: the node at index 0 reports 1.
                                    put("status", index + 1)
                                }
                            )

                            // With autoReceive the prize is claimed directly with the current
                            // data's taskId, which may be null; otherwise the popup flow asks
                            // first.
                            if (taskProgressNodeModResponse.autoReceive) {
                                SellerFacade.receivePrize(
                                    this@IMCNewTaskProgressView.data?.taskId,
                                    taskProgressNodeModResponse.awardId,
                                    taskProgressNodeModResponse.benefitTemplateId,
                                    IMCReceivePriceCallback(this@IMCNewTaskProgressView, taskProgressNodeModResponse, this@IMCNewTaskProgressView.requireActivity())
                                )
                            } else {
                                showPrizeReceivePopup(this@IMCNewTaskProgressView, taskProgressNodeModResponse)
                            }
                        }
                        2 -> {// 跳转到 taskProgressNodeModResponse.redirectUrl
                            val buttonTitle = "${taskProgressNodeModResponse.taskQuotaDesc}${taskProgressNodeModResponse.couponAmount.formatMoneyNullable()}"
                            SensorTracker.track(
                                "trade_seller_order_block_click", "309", "3060",
                                ArrayMap<String, Any>(8).apply {
                                    put("button_title", buttonTitle)
                                    put("status", index + 1)
                                }
                            )
                            RouterHelper.openUrlWithBundle(context, taskProgressNodeModResponse.redirectUrl, null)
                        }
                        else -> Unit
                    }
                }
            } else {
                // Inflated with a null parent, so the XML root's layout params are not used; size
                // comes from the ConstraintSet instead.
                val taskProgressNodeView = LayoutInflater.from(context).inflate(R.layout.layout_imc_new_task_progress_node, null)
                taskProgressNodeView.id = View.generateViewId()
                chain.constrainWidth(taskProgressNodeView.id, ConstraintSet.WRAP_CONTENT)
                chain.constrainHeight(taskProgressNodeView.id, ConstraintSet.WRAP_CONTENT)
                binding.taskStepContainer.addView(taskProgressNodeView)
            }
        }
        // Ids follow child order, which sets the left-to-right order of the chain.
        val chainIds = binding.taskStepContainer.children.map { it.id }.toList().toIntArray()
        // A chain needs at least two views, so it is skipped for zero or one child.
        if (chainIds.size > 1) {
            // Id 0 is ConstraintSet.PARENT_ID, so the chain spans the container's left and right
            // edges.
            chain.createHorizontalChain(
                0, ConstraintSet.LEFT,
                0, ConstraintSet.RIGHT,
                chainIds, null,
                ConstraintSet.CHAIN_SPREAD_INSIDE
            )
        }

        chain.applyTo(binding.taskStepContainer)

        // A null list counts as 1, so sizing runs only for lists of three or more nodes.
        if ((data.nodeList?.size ?: 1) > 2) {
            //为空，为保证涨幅，默认设置为 1/data.nodeList?.size
            val screenWidth = (ScreenUtils.getScreenWidth(requireActivity()) - ScreenUtils.dpToPx(
                48
            ) - ScreenUtils.dpToPx(
                80
            )) / (data.nodeList?.size ?: 1)

            // Starts from 20dp when more than one node has a positive rate, otherwise from 0.
            var chainWidth = ((data.nodeList?.count { it.rate > 0L } ?: 0).let {
                if (it > 1) {
                    ScreenUtils.dpToPx(20)
                } else {
                    0
                }
            })
                .toFloat()
            data.nodeList?.forEachIndexed { index, taskProgressNodeModResponse ->
                chainWidth += if (index == 0) {
                    // The first node adds 75dp at rate 100 or 60dp otherwise, scaled by rate/100;
                    // rate 50 adds 30dp.
                    ScreenUtils.dpToPx(if (taskProgressNodeModResponse.rate == 100L) 75 else 60) * (taskProgressNodeModResponse.rate.toFloat() / 100f)
                } else if (taskProgressNodeModResponse.rate > 0) {
                    // A later node with a positive rate adds its rate share of a segment plus 3dp
                    // per index beyond 2, which is −3dp at index 1. Example: segment 174px, rate
                    // 100, index 3 at density 3 gives 174 + 9 = 183px.
                    screenWidth * (taskProgressNodeModResponse.rate.toFloat() / 100) + ScreenUtils.dpToPx(
                        3
                    ) * (index - 2)
                } else {
                    0f
                }
            }
            // The float total is truncated to whole pixels.
            layoutWidth(chainWidth.toInt(), binding.taskProgressView)
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Requests popup data for the node's stepIndex under the view's task id, and
         * IMCTaskCouponCallback handles the response for the given view.
         */
        @JvmStatic
        fun showPrizeReceivePopup(
            taskProgressView: IMCNewTaskProgressView,
            taskProgressNodeModResponse: AppTaskProgressNodeModResponse
        ) {
            SellerFacade.taskPrizeReceivePopup(
                taskProgressView.data?.taskId,
                taskProgressNodeModResponse.stepIndex,
                IMCTaskCouponCallback(taskProgressView)
            )
        }

    }

}
