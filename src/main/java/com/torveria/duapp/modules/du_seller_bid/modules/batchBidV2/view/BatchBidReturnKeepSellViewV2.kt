/*
 * Shows the return-keep-sell switch row on the batch bid page and keeps its state in step with the
 * page view model and every SKU view model. When a confirm model arrives, onCreate fills in the
 * title, the description and the disabled look. It then copies the switch value into
 * autoFollowChecked and each SKU's agreeGuaranteeOption, and it copies it again whenever the user
 * flips the switch. Each action event rechecks the SKUs' after-sale modes to show or hide the row.
 * applyStyle shapes the card's corners, and run reports an exposure event carrying the current
 * switch state.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import callback2.Callback2
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ArrayMapHelper
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.ClickUtils
import com.torveria.duapp.modules.du_seller_bid.constants.BidAfterSaleService
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidReturnKeepSellV2Binding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidBaseViewV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback.StyleTarget
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidComponentStyleModel
import app.display.ScreenUtils
import app.router.RouterHelper

/**
 * 退货留自卖
 */
class BatchBidReturnKeepSellViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BatchBidBaseViewV2(context, attrs, defStyleAttr), StyleTarget, Callback2 {

    /**
     * Assigned only in createBinding, so onCreate and applyStyle must run after inflation or the
     * lateinit access throws.
     */
    lateinit var binding: LayoutBatchBidReturnKeepSellV2Binding

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): ViewBinding {
        // Inflates without attaching to the parent, whatever attachToParent is passed.
        binding = LayoutBatchBidReturnKeepSellV2Binding.inflate(inflater, parent, false)
        return binding
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Each emission first hides the row, so a model with no returnKeepSellInfoDTO leaves it
        // GONE, and the listeners below are set again for that DTO.
        viewModel.confirmModel.observe(owner) {
            // 设置默认状态 (hidden until the page carries the return-keep-sell info)
            visibility = GONE
            val returnKeepSellInfoDTO =
                it.spuSellerBidCommonInfo?.returnKeepSellInfoDTO ?: return@observe
            visibility = VISIBLE
            // 设置标题
            binding.tvTitle.text = returnKeepSellInfoDTO.content
            binding.tvTitle.setDefaultClickListener {
                if (!returnKeepSellInfoDTO.jumpUrl.isNullOrEmpty()) {
                    RouterHelper.navigate(context, returnKeepSellInfoDTO.jumpUrl)
                }
            }
            // 设置描述
            val guideDesc = returnKeepSellInfoDTO.pointsOfInterest?.guideDesc
            // A null or empty guideDesc hides the description line, and the text falls back to "".
            binding.tvDesc.visibility = if (guideDesc.isNullOrEmpty()) {
                GONE
            } else {
                VISIBLE
            }
            binding.tvDesc.text = guideDesc ?: ""

            // 设置禁用状态
            val titleDisableColor = Color.parseColor("#aaaabb")
            val titleColor = Color.parseColor("#14151a")
            // When disabledFlag is set, the grey colour goes on the description and the switch is
            // disabled, but its checked state still follows isAgreeGuaranteeOption.
            binding.tvDesc.setTextColor(
                if (returnKeepSellInfoDTO.disabledFlag) titleDisableColor else titleColor
            )
            binding.switchKeepSell.isEnabled = !returnKeepSellInfoDTO.disabledFlag
            binding.switchKeepSell.isChecked = returnKeepSellInfoDTO.isAgreeGuaranteeOption

            // 同步开关状态到页面和各sku
            val agreeGuaranteeOption = returnKeepSellInfoDTO.isAgreeGuaranteeOption
            // Pushes the server's initial choice into the page and every SKU right away, so they
            // agree with the switch before the user touches it.
            viewModel.autoFollowChecked = agreeGuaranteeOption
            for (skuViewModel in viewModel.skuViewModels) {
                skuViewModel.agreeGuaranteeOption = agreeGuaranteeOption
            }
            // 设置问号触发区域
            val jumpUrl = returnKeepSellInfoDTO.jumpUrl
            // Passes a 6 dp touch-area value and whether jumpUrl is non-empty for the question
            // icon.
            ClickUtils.setTouchAreaVisible(ScreenUtils.dpToPx(6), binding.icQuestion, !jumpUrl.isNullOrEmpty())
            // 点击问号
            binding.icQuestion.setDefaultClickListener {
                RouterHelper.navigate(context, returnKeepSellInfoDTO.jumpUrl)
            }
            // 开关变化
            binding.switchKeepSell.setOnSwitchStateChangeListener { currentState ->
                viewModel.autoFollowChecked = currentState
                for (skuViewModel in viewModel.skuViewModels) {
                    skuViewModel.agreeGuaranteeOption = currentState
                }
            }
        }
        // 根据各sku的售后模式决定是否展示
        viewModel.actionEvent.observe(owner) {
            // 没有拿到确价的接口的返回就不做处理
            val spu = batchConfirmModel?.spuSellerBidCommonInfo ?: return@observe
            spu.returnKeepSellInfoDTO ?: return@observe
            // For example, deposit values [null, X] make hasEmptyMode true, so the row shows.
            // Values [A, B] with neither equal to AFTER_SALES_YOU_SELF_SERVICE hide it, and so
            // does an empty SKU list.
            val hasEmptyMode = viewModel.skuViewModels.any { skuViewModel ->
                return@any skuViewModel.depositLiveData.value == null
            }
            val depositResult2 = viewModel.skuViewModels.map { skuViewModel ->
                return@map skuViewModel.depositLiveData.value
            }
            val globalMode = depositResult2.filterNotNull()
            val filter = globalMode.filter { mode ->
                return@filter mode == BidAfterSaleService.AFTER_SALES_YOU_SELF_SERVICE.value
            }
            val isCanReturnKeepSell =
                hasEmptyMode || (globalMode.isNotEmpty() && filter.isNotEmpty())

            visibility = if (isCanReturnKeepSell) VISIBLE else GONE
            // When the row is hidden, the switch is also unchecked, so it is not left on out of
            // sight.
            if (!isCanReturnKeepSell) {
                binding.switchKeepSell.isChecked = false
            }
        }
    }

    override fun applyStyle(model: BatchBidComponentStyleModel) {
        // The divider line appears on every component except the first one.
        binding.line.visibility = if (model.firstComponent) GONE else VISIBLE
        // 按组件样式设置圆角
        val shapeViewHelper = binding.root.shapeViewHelper
        shapeViewHelper.attributes.run {
            // These attributes only change the helper's settings, and the applyBackground call
            // below redraws the background with them.
            strokeWidth = 0f
            topLeftRadius = model.topLeftRadius
            topRightRadius = model.topRightRadius
            bottomLeftRadius = model.bottomLeftRadius
            bottomRightRadius = model.bottomRightRadius
        }
        shapeViewHelper.applyBackground()
    }

    /**
     * EXPOSE 退货留自卖模块曝光
     */
    override fun run() {
        // Starts the parameter map with the block title, or "" when there is no confirm data, and
        // the SKU id.
        val map = ArrayMapHelper.create(
            8,
            "block_content_title", batchConfirmModel?.spuSellerBidCommonInfo?.returnKeepSellInfoDTO?.content ?: "",
            "sku_id", viewModel.getSkuId()
        )
        // The status is "1" only when autoFollowChecked is exactly true, so a null value reports
        // "0".
        map.put("status", if (viewModel.autoFollowChecked == true) "1" else "0")
        map.put("source_name", viewModel.getSourceName())
        map.put("bid_type", viewModel.getBiddingType())
        map.put("page_type", "")
        map.put("page_version", "1")
        SensorTracker.track("trade_sell_block_exposure", "572", "8869", map)
    }
}
