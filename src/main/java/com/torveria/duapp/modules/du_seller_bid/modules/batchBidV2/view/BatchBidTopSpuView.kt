/*
 * Shows the product header of the batch bid page: cover image, brand watermark, title and article
 * number. createBinding inflates the layout, checks each required child and stores the result in
 * binding. onCreate then observes the view model's confirm model and fills those views on each
 * emission. Tapping the article number pops a bubble with the full number, and tapping the cover
 * hands off to SpuPictureClickListener. Because the observer reads binding, createBinding must
 * have run before confirmModel emits.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ui.bubble.HintBubblePopup
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.widget.bubble.BubbleAlignGravity
import com.torveria.duapp.modules.du_mall_common.widget.bubble.BubbleDirection
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidProductBinding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidBaseViewV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidConfirmModelV2
import callback2.Callback2
import app.display.ScreenUtils

class BatchBidTopSpuView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0,
) : BatchBidBaseViewV2(context, attr, defStyle), Callback2 {

    /**
     * Assigned only in createBinding. Reading it earlier throws
     * UninitializedPropertyAccessException, so the observer in onCreate depends on binding
     * creation happening first.
     */
    lateinit var binding: LayoutBatchBidProductBinding

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // The layout is always inflated detached; attachToParent is not used
        val view = inflater.inflate(R.layout.layout_batch_bid_product, parent, false)
        // missingId always holds the ID of the next child to be checked. For example, if clSpu and
        // imageLogo are found but ivCover is absent, it still reads R.id.ivCover when the nesting
        // falls through, and that ID is the one reported.
        var missingId = R.id.clSpu
        // clSpu is only checked for presence and is not passed to the binding. The root itself is
        // cast to ShapeConstraintLayout, so a root of any other type fails with a
        // ClassCastException.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clSpu) != null) {
            missingId = R.id.imageLogo
            val imageLogo = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.imageLogo)
            if (imageLogo != null) {
                missingId = R.id.ivCover
                val ivCover = ViewBindings.findChildViewById<ProductImageLoaderView>(view, R.id.ivCover)
                if (ivCover != null) {
                    missingId = R.id.tvArticleNumber
                    val tvArticleNumber = ViewBindings.findChildViewById<FontText>(view, R.id.tvArticleNumber)
                    if (tvArticleNumber != null) {
                        missingId = R.id.tvSpuTitle
                        val tvSpuTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvSpuTitle)
                        if (tvSpuTitle != null) {
                            binding = LayoutBatchBidProductBinding(
                                view as ShapeConstraintLayout,
                                imageLogo,
                                ivCover,
                                tvArticleNumber,
                                tvSpuTitle
                            )
                            // The binding is returned only once all four required children were
                            // found.
                            return binding
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. The error names the resource of the first missing
        // view so that a layout mismatch is easy to trace.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun run() {

    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // Emissions with a null model or a null spuInfo return early, leaving the previously shown
        // values in place.
        viewModel.confirmModel.observe(owner) { spu ->
            val spuInfo = spu?.spuInfo ?: return@observe
            binding.apply {

                // The watermark is hidden when its URL is null or empty. loadUrl is still called
                // on the next line in that case.
                imageLogo.isGone = spu.spuSellerBidCommonInfo?.spuBasicDTO?.brandNewWatermarkUrl.isNullOrEmpty()
                imageLogo.loadUrl(spu.spuSellerBidCommonInfo?.spuBasicDTO?.brandNewWatermarkUrl).start()
                tvSpuTitle.text = spuInfo.spuTitle

                tvArticleNumber.text = spuInfo.articleNumber

                // The listener is set again on every emission, so only the most recent spuInfo is
                // used. The bubble points up at the article number, centred horizontally, with a 3
                // dp offset.
                tvArticleNumber.setDefaultClickListener {
                    HintBubblePopup(this@BatchBidTopSpuView.context).show(
                        BubbleDirection.TOP,
                        BubbleAlignGravity.CENTER_ALIGN_CENTER_H,
                        spuInfo.articleNumber.orEmpty(),
                        binding.tvArticleNumber,
                        ScreenUtils.dpToPx(3)
                    )

                }

                ivCover.loadUrl(spuInfo.spuPic)
                    .start()
                // SpuPictureClickListener gets both the current spuInfo and this view. Like the
                // article-number listener, it is replaced on each emission.
                ivCover.setOnClickListener(
                    SpuPictureClickListener(
                        spuInfo,
                        this@BatchBidTopSpuView
                    )
                )
            }
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }

}
