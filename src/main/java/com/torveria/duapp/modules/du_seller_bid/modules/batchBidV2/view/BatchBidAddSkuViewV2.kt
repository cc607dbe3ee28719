/*
 * Shows the batch-bid block that lets a seller add more SKUs. Its visibility and title follow the
 * view model's confirm model. A click sends a tracking event, then either shows a toast when the
 * SKU count has reached the configured limit or opens a SKU selection dialog whose result goes to
 * queryBatchSkuInfo. Exposure sends a matching event with the same parameters.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.telravik.BatchBidControlData
import exposure.ExposureCallback as ExposureView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidAddSkuV2Binding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidBaseViewV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BatchBidSelectSkuDialog
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder

class BatchBidAddSkuViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BatchBidBaseViewV2(context, attrs, defStyleAttr), ExposureView {

    /**
     * Set only by createBinding, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutBatchBidAddSkuV2Binding

    override fun createBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean,
    ): ViewBinding? {
        // Inflated without attaching, whatever attachToParent says
        return LayoutBatchBidAddSkuV2Binding.inflate(inflater, viewGroup, false)
            .also { binding = it }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModel.confirmModel.observe(owner) {
            // A null or empty appendSkuInfo title hides the whole block, not just the text.
            visibility =
                if (it.spuSellerBidCommonInfo?.appendSkuInfo?.title.isNullOrEmpty()) GONE else VISIBLE
            binding.tvTitle.text = it.spuSellerBidCommonInfo?.appendSkuInfo?.title
        }

        setDefaultClickListener {
            val skuIds = viewModel.skuIdsJoined
            // Tracking reads the spu id from viewModel.confirmModel, falling back to 0L. The limit
            // check and the dialog below read batchConfirmModel from the base view instead.
            val map = BidParamMapBuilder.createArrayMap(
                8,
                viewModel.confirmModel.value?.spuInfo?.spuId ?: 0L,
                "sku_id",
                skuIds,
                "spu_id"
            )
            map.put("page_type", "")
            SensorTracker.track("trade_seller_block_click", "572", "4262", map)
            val current = viewModel.skuViewModels.size
            val large = batchConfirmModel?.spuSellerBidCommonInfo?.maxAddNumLimit ?: 0
            // The toast appears only when both values are positive and equal. For example, 5 SKUs
            // with a limit of 5 gives the toast, while 6 with a limit of 5, or any count with no
            // limit (0), opens the dialog.
            if (current > 0 && large > 0 && current == large) {
                ToastUtils.show("已超过批量出价限制，请提交后再次出价")
            } else {
                // The dialog is capped by viewModel.remainingAddNum, and its lambda receives the
                // selection as it.
                BatchBidSelectSkuDialog.newInstance(
                    batchConfirmModel?.spuInfo?.spuId ?: 0L,
                    viewModel.getBiddingType(),
                    false,
                    viewModel.remainingAddNum
                ) {
                    // Runs after the dialog returns a selection and loads details for the chosen
                    // SKUs.
                    viewModel.queryBatchSkuInfo(
                        BatchBidControlData(2, null, 0, 30),
                        it,
                        requireActivity()
                    )
                }.show(requireActivity().supportFragmentManager, null)
            }
        }
    }

    /**
     * Builds the same parameter map as the click handler but sends an exposure event name.
     */
    override fun onExposure() {
        val skuIds = viewModel.skuIdsJoined
        val map = BidParamMapBuilder.createArrayMap(
            8,
            viewModel.confirmModel.value?.spuInfo?.spuId ?: 0L,
            "sku_id",
            skuIds,
            "spu_id"
        )
        map.put("page_type", "")
        SensorTracker.track("trade_seller_block_exposure", "572", "4262", map)
    }
}
