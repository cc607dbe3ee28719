/*
 * Renders the top row of one SKU card on a batch bidding screen: the SKU property text, a delete
 * action and an arrow that opens SKU selection. createBinding inflates the layout and stores it in
 * binding, which onExposureChanged and onCreate then read. In onCreate, an observer on
 * skuViewModel's skuLiveData shows or hides the card, fills the property text, decides whether
 * delete is offered and enables exposure tracking. Delete and arrow taps report back through
 * skuViewModel.resultCallback and viewModel.submitControlData. Exposure and delete-click events
 * both send the SKU id, SPU id, property text and page type to SensorTracker.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.telravik.BatchBidControlData
import ui.bubble.HintBubblePopup
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.depositv2.module.manage.adapter.helper.DialogParamHelper
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.widget.bubble.BubbleAlignGravity
import com.torveria.duapp.modules.du_mall_common.widget.bubble.BubbleDirection
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidSkuTopV2Binding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidBaseSkuViewV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BatchBidSelectSkuDialog
import app.display.ScreenUtils

class BatchBidSkuTopViewV2New @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BatchBidBaseSkuViewV2(context, attrs, defStyleAttr) {


    /**
     * Assigned only in createBinding, so reading it in onExposureChanged or onCreate before
     * createBinding has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutBatchBidSkuTopV2Binding
    override fun onExposureChanged() {
        // Tying the event to the delete button means it is sent only for cards that show delete,
        // so the page's first SKU never sends it.
        if (binding.tvSkuDelete.isVisible) {
            val skuProp: String? = skuBiddingInfoModel?.spuBasicDTO?.skuPriceDto?.skuDto?.skuProp
            val param = DialogParamHelper.buildParamMap(
                8,
                "sku_id",
                skuViewModel?.getSkuId() ?: 0L,
                "spu_id",
                batchConfirmModel?.spuInfo?.spuId ?: 0L
            ).apply {
                // Missing ids fall back to 0L and a missing property falls back to an empty
                // string, so the event is still sent without a SKU loaded.
                put("sku_properties", skuProp ?: "")
                put("page_type", viewModel.pageType)
            }
            SensorTracker.track("trade_seller_block_exposure", "572", "2326", param)
        }
    }

    override fun createBinding(
        inflate: LayoutInflater,
        viewGroup: ViewGroup?,
        b: Boolean
    ): ViewBinding? {
        // The layout is inflated without attaching it to viewGroup.
        binding = LayoutBatchBidSkuTopV2Binding.inflate(inflate, viewGroup, false)
        return binding
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The observer follows the owner's lifecycle. An update without skuPriceDto only hides the
        // card and leaves earlier text and listeners in place.
        skuViewModel?.skuLiveData?.observe(owner, Observer {
            isVisible = it?.spuBasicDTO?.skuPriceDto != null
            if (it?.spuBasicDTO?.skuPriceDto != null) {
                binding.tvSkuProp.text = it.spuBasicDTO.skuPriceDto?.skuDto?.skuProp
                binding.tvSkuProp.setDefaultClickListener {
                    // The bubble text is read from skuBiddingInfoModel when the text is tapped,
                    // not from the observed value, and is empty if that model has no property.
                    HintBubblePopup(context).show(
                            BubbleDirection.TOP,
                            BubbleAlignGravity.CENTER_ALIGN_CENTER_H,
                            skuBiddingInfoModel?.spuBasicDTO?.skuPriceDto?.skuDto?.skuProp
                                    ?: "",
                            binding.tvSkuProp,
                            ScreenUtils.dpToPx(3)
                    )
                }
                // the first sku of the page cannot be deleted
                binding.tvSkuDelete.isVisible =
                        skuViewModel?.skuKey != viewModel.skuViewModels.firstOrNull()?.skuKey
                // Exposure tracking is switched on only after a SKU with price data arrives, and
                // nothing here switches it off again.
                viewExposureHelper.setEnabled(true)
            }
        })

        binding.tvSkuDelete.setClickListener {

            val param = DialogParamHelper.buildParamMap(
                8,
                "sku_id",
                skuViewModel?.getSkuId() ?: 0L,
                "spu_id",
                batchConfirmModel?.spuInfo?.spuId ?: 0L
            ).apply {
                put("sku_properties",skuBiddingInfoModel?.spuBasicDTO?.skuPriceDto?.skuDto?.skuProp ?: "")
                put("page_type", viewModel.pageType)
            }
            // The click is tracked before the dialog opens, so it is recorded even if the user
            // then cancels.
            SensorTracker.track("trade_seller_block_click", "572", "2326", param)

            // The deletion runs in negativeCallback, which sits on the button labelled confirm.
            // The button labelled cancel has no callback here.
            MallDialogFactory.createDialogWithTag(
                context,
                MallDialogBasicModel(
                    title = "是否确认删除",
                    positiveContent = "取消",
                    negativeContent = "确定",
                    negativeCallback = {
                        ToastUtils.showToast("规格已删除")
                        skuViewModel?.resultCallback?.invoke(
                            BatchBidControlData(4, skuKey)
                        )
                    }
                )
            )
        }
        binding.iconArrow.setClickListener {
            // In read-only mode, taps on the arrow do nothing.
            if (viewModel.isReadOnly) return@setClickListener
            // The chosen SKU list is submitted together with control data built from 3, this
            // card's skuKey and that key's index in viewModel.
            BatchBidSelectSkuDialog.BatchBidSelectSkuDialogFactory.newInstance(
                batchConfirmModel?.spuInfo?.spuId ?: 0L,
                0,
                true,
                viewModel.getSkuIdList(),
                { list ->
                    viewModel.submitControlData(
                        BatchBidControlData(3, skuKey, viewModel.getSkuIndex(skuKey)),
                        list,
                        requireActivity()
                    )
                }
            ).show(requireActivity().supportFragmentManager, null)
        }
        // The label is set once, during onCreate. It is empty in read-only mode or when the append
        // title is missing or empty, and otherwise comes from a string resource. It does not
        // update if confirmModel changes later.
        binding.iconArrow.text = if (viewModel.isReadOnly) {
            ""
        } else {
            viewModel.confirmModel.value?.spuSellerBidCommonInfo?.appendSkuInfo?.title?.let {
                if (it.isEmpty()) {
                    ""
                } else {
                    context.getString(2131755704)
                }
            } ?: ""
        }
    }
}
