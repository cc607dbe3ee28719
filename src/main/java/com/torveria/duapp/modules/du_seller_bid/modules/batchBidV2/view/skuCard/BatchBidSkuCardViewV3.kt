/*
 * Shows one SKU card named by skuKey and binds it to that SKU's view model, looked up once from
 * the shared page view model. On creation it picks a price-guide view from the confirm model's
 * flag, seeds the SKU's live data and check flags from page state, and posts a delayed visibility
 * task. After that, every bidding-number change posts a delayed task on the price view. If no SKU
 * view model is found, the setup is skipped and no observer is attached.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidSkuCardV2Binding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidBaseViewV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.SkuViewModelKeyProvider
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm.BatchBidSkuViewModelV2

/**
 * <p>
 * 描述： skuCard-卡片控件
 * </p>
 */
@SuppressLint("ViewConstructor")
class BatchBidSkuCardViewV3(
    context: Context,
    val skuKey: String
) : BatchBidBaseViewV2(context, null, 0), SkuViewModelKeyProvider {

    /**
     * Resolved on first access and cached, including a null result, so later changes to the page's
     * SKU list do not rebind this card.
     */
    private val skuCardViewModel: BatchBidSkuViewModelV2? by lazy {
        viewModel.findSkuViewModel(skuKey)
    }

    lateinit var binding: LayoutBatchBidSkuCardV2Binding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Exposes the constructor key so code holding this view can find the matching SKU view model.
     */
    override fun getSkuViewModelKey(): String = skuKey

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Inflates unattached regardless of attachToParent; binding is assigned only here.
        LayoutBatchBidSkuCardV2Binding.inflate(inflater, parent, false).also {
            binding = it
            return binding
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        skuCardViewModel?.apply {
            // Everything below runs only when both the SKU view model and its skuModel are
            // present.
            skuModel?.also { skuModel ->
                // 1、卡片组件-其他 - 指引
                if (viewModel.confirmModel.value?.newGuideDisplayFlag == true) {
                    // A null confirm model or flag counts as false and selects the V2 guide; both
                    // branches use the same effect options.
                    binding.flPriceGuideContainer.setLightningEffect(
                        BatchBidSkuGuideViewV3(context), isInner = true, allowRepeat = false
                    )
                } else {
                    binding.flPriceGuideContainer.setLightningEffect(
                        BatchBidSkuGuideViewV2(context), isInner = true, allowRepeat = false
                    )
                }

                // 2、信息
                skuLiveData?.value = skuModel
                // Any null along the chain from afterSaleDTO to choiceValue sets the deposit to
                // null.
                depositLiveData?.value = skuModel.afterSaleDTO?.productAfterSales?.choiceValue

                // Copies the page-wide selection and fee state, so a card created later starts in
                // line with the current page.
                priceChecked = viewModel.selectAll
                feeChecked = viewModel.feeChecked

                // Posted on this card after 50 ms with index 0.
                ViewTouchUtils.postDelayedSafely(
                    this@BatchBidSkuCardViewV3, SkuCardVisibilityTask(this@BatchBidSkuCardViewV3, 0), 50
                )
            }
        }

        // 1、卡片组件-出价单号
        skuCardViewModel?.biddingNoLiveData?.observe(owner) {
            // The emitted value is ignored; each change posts a task on priceView after 500 ms,
            // and the observer is tied to owner's lifecycle.
            ViewTouchUtils.postDelayedSafely(
                binding.priceView, SkuCardMultiTask(this@BatchBidSkuCardViewV3, 0), 500
            )
        }
    }
}
