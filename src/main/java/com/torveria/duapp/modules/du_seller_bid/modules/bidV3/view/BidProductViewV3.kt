/*
 * Shows the product section of a seller bid page: a cover image, a brand-new watermark, the title,
 * the article number, the SKU properties and a pre-sell tag, all taken from a SellerBidModel.
 * createViewBinding inflates the layout and stores the binding that every later step reads.
 * onSellerBidChanged then fills those views and attaches tap handlers that open a hint bubble, an
 * arrow tip popup or a dialog. The binding must be created before any model is pushed in, because
 * onSellerBidChanged uses it unguarded.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ui.bubble.HintBubblePopup
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.du_mall_common.widget.bubble.BubbleAlignGravity
import com.torveria.duapp.modules.du_mall_common.widget.bubble.BubbleDirection
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidProductV3Binding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel
import ui.widget.ArrowTipPopupWindow
import app.display.ScreenUtils

class BidProductViewV3 @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 0,
) : BaseBidViewV3(context, attrs, defStyleAttr) {
   /**
    * Assigned only in createViewBinding; reading it before that throws
    * UninitializedPropertyAccessException.
    */
   lateinit var binding: LayoutNewBidProductV3Binding

   override fun createViewBinding(
      inflater: LayoutInflater,
      parent: ViewGroup?,
      attachToParent: Boolean
   ): ViewBinding? {
      val view = inflater.inflate(R.layout.layout_new_bid_product_v3, parent, false)
      // id of the first required child view that could not be found
      var missingId = R.id.clSpu
      // The lookups run in a fixed order, and missingId is updated before each one, so the
      // exception reports the first absent view. For example, if clSpu, divider and imageLogo are
      // found but ivCover is not, missingId stays R.id.ivCover.
      if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clSpu) != null) {
         missingId = R.id.divider
         val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
         if (divider != null) {
            missingId = R.id.imageLogo
            val imageLogo = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.imageLogo)
            if (imageLogo != null) {
               missingId = R.id.ivCover
               val ivCover = ViewBindings.findChildViewById<ProductImageLoaderView>(view, R.id.ivCover)
               if (ivCover != null) {
                  missingId = R.id.llPreSell
                  val llPreSell = ViewBindings.findChildViewById<ShapeLinearLayout>(view, R.id.llPreSell)
                  if (llPreSell != null) {
                     missingId = R.id.tvArticleNumber
                     val tvArticleNumber = ViewBindings.findChildViewById<FontText>(view, R.id.tvArticleNumber)
                     if (tvArticleNumber != null) {
                        missingId = R.id.tvPreSellTag
                        val tvPreSellTag = ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.tvPreSellTag)
                        if (tvPreSellTag != null) {
                           missingId = R.id.tvSkuProp
                           val tvSkuProp = ViewBindings.findChildViewById<TextView>(view, R.id.tvSkuProp)
                           if (tvSkuProp != null) {
                              missingId = R.id.tvSpuTitle
                              val tvSpuTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvSpuTitle)
                              if (tvSpuTitle != null) {
                                 // clSpu is only checked for presence and is not passed to the
                                 // binding. The root is cast to ShapeConstraintLayout, so a layout
                                 // whose root is another type fails with ClassCastException
                                 // instead of the missing-view error.
                                 binding = LayoutNewBidProductV3Binding(
                                    view as ShapeConstraintLayout,
                                    divider,
                                    imageLogo,
                                    ivCover,
                                    llPreSell,
                                    tvArticleNumber,
                                    tvPreSellTag,
                                    tvSkuProp,
                                    tvSpuTitle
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
      // getResourceName turns the id into its full package:type/name form, so the message names
      // the view in the layout.
      val resourceName = view.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: $resourceName")
   }

   override fun onSellerBidChanged(data: SellerBidModel?) {
      // The view starts hidden and becomes visible only when both spuBasicDTO and its skuPriceDto
      // are non-null. Null data, or either of those being null, leaves the whole section GONE.
      visibility = GONE

      data?.spuBasicDTO?.let {
         val skuPriceDto = it.skuPriceDto ?: return
         visibility = VISIBLE
         // If skuDto is null, the section is still visible but its child views keep whatever the
         // previous model set. Each call re-registers the click handlers, so they always capture
         // the latest bean and data.
         skuPriceDto.skuDto?.let { bean ->
            // 产品图片
            bean.skuPic?.let { url ->
               binding.ivCover.setOnClickListener(ProductImageClickListener(url, bean, this))
               binding.ivCover.loadUrl(url).start()
            }

            //是否显示全新标识
            binding.imageLogo.isVisible = !it.brandNewWatermarkUrl.isNullOrEmpty()
            binding.imageLogo.loadUrl(it.brandNewWatermarkUrl).start()

            //商品标题
            binding.tvSpuTitle.text = bean.spuTitleV2

            //货号
            binding.tvArticleNumber.text = bean.articleNumber

            // Each tap creates a new bubble above the article number, centred horizontally and
            // offset by 3dp. A null article number shows an empty bubble.
            binding.tvArticleNumber.setDefaultClickListener {
               val hintBubblePopup = HintBubblePopup(context)
               hintBubblePopup.show(
                  BubbleDirection.TOP,
                  BubbleAlignGravity.CENTER_ALIGN_CENTER_H,
                  bean.articleNumber.orEmpty(),
                  binding.tvArticleNumber,
                  ScreenUtils.dpToPx(3)
               )
            }

            //商品参数
            binding.tvSkuProp.text = bean.skuProp

            // Each tap builds a fresh popup with the SKU properties text, capped at 200dp wide.
            // The same arrow drawable is used for the top and bottom arrows, so the popup can
            // point either way.
            binding.tvSkuProp.setDefaultClickListener {
               val arrowTipPopupWindow = ArrowTipPopupWindow(context)
               arrowTipPopupWindow.tipText.text = bean.skuProp.orEmpty()
               arrowTipPopupWindow.tipText.maxWidth = ScreenUtils.dpToPx(200)
               arrowTipPopupWindow.positionFirst = false
               arrowTipPopupWindow.setOutsideTouchable(true)
               arrowTipPopupWindow.setTouchable(true)
               arrowTipPopupWindow.setTipColor(Color.parseColor("#CC14151A"))
               arrowTipPopupWindow.arrowTop.setImageResource(R.drawable.ic_product_properties_arrow)
               arrowTipPopupWindow.arrowBottom.setImageResource(R.drawable.ic_product_properties_arrow)
               // requireActivity is used here, so the tap only works when this view's context can
               // be resolved to an activity.
               arrowTipPopupWindow.showAt(
                  requireActivity(),
                  binding.tvSkuProp,
                  9,
                  544,
                  0,
                  ScreenUtils.dpToPx(-3)
               )
            }

            //预售
            val subtitle = data.topInfoDTO?.topTips?.preSellSubtitle

            // The pre-sell row is shown only for a non-empty subtitle, while the tag text is set
            // either way.
            binding.llPreSell.isVisible = !subtitle.isNullOrEmpty()
            binding.tvPreSellTag.text = subtitle

            binding.llPreSell.setDefaultClickListener {
               // A tap shows a dialog only when preSellBubblePop exists and otherwise does
               // nothing. The inner it is the bubble model and shadows the outer spuBasicDTO.
               data.topInfoDTO?.topTips?.preSellBubblePop?.let {
                  MallDialogFactory.createDialogWithTag(
                     context, MallDialogBasicModel(
                        title = it.title,
                        content = it.content,
                        positiveContent = it.buttonText,
                     )
                  )
               }
            }
         }
      }
   }

   override fun onBidExposure() {

   }

}
