/*
 * Builds the product header for the sell flow. The constructor inflates a layout and binds its
 * child views, and renderView fills them from one SellerCenterSaleInfo. renderView shows the
 * article number with a tap popup, an optional confirm text whose taps go to
 * showOtherArticleDialog, the product image and title, and a row of benefit labels rebuilt on
 * every call. When benefitTagGuideGray is true and any label source is non-empty, the label row
 * and the arrow open a discounts dialog, and the SKU picked there is passed to
 * onSkuSelectCallBack.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell.views

import com.torveria.duapp.modules.du_mall_common.extension.onClick
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import com.torveria.duapp.modules.du_mall_common.extension.setMargins
import com.torveria.duapp.modules.du_mall_common.model.SellerCenterSaleInfo
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerSellSpuHeaderBinding
import com.torveria.duapp.modules.du_seller_bid.modules.select_sku.SellerDiscountsDetailDialog
import com.torveria.duapp.modules.du_seller_bid.modules.select_sku.model.SelectedBenefitSkuModel
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views.SellerActivityTagView
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views.SellerChargesView
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views.SellerSaleFreePoundageView
import ui.widget.ArrowTipPopupWindow
import app.display.ScreenUtils
import kotlin.jvm.JvmOverloads

class SellSpuHeaderView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {

    companion object {
        @JvmField
        val noneValue = 0
    }

    /**
     * Assigned once in init. Construction throws if any required child is missing, so the binding
     * is never partly set.
     */
    val binding: LayoutSellerSellSpuHeaderBinding

    /**
     * Read only when the more-article-numbers text is tapped. If it is null, the tap does nothing,
     * and it may be set before or after renderView.
     */
    var showOtherArticleDialog: (() -> Unit)? = null

    /**
     * Looked up when the discounts dialog reports a selection, so the value current at that moment
     * receives the SKU.
     */
    var onSkuSelectCallBack: ((SelectedBenefitSkuModel) -> Unit)? = null

    init {
        // The layout is inflated without attaching and then added explicitly, so the returned view
        // is the layout root that the binding casts below.
        val view = LayoutInflater.from(context)
            .inflate(2131494263, this, false)
        addView(view)

        // Every required child must be present; otherwise the id of the first missing one is reported.
        binding = run {
            // id is reassigned before each lookup, so when the chain falls through, the exception
            // names the first child that was not found.
            var id = R.id.arrowFavour
            val arrowFavour = ViewBindings.findChildViewById<IconFontTextView>(view, id)
            if (arrowFavour != null) {
                id = R.id.articleLine
                val articleLine = ViewBindings.findChildViewById<View>(view, id)
                if (articleLine != null) {
                    id = R.id.barrierTop
                    // The barrier, clArticle and svBidBenefitLabel are only checked for presence
                    // and are not stored in the binding.
                    if (ViewBindings.findChildViewById<Barrier>(view, id) != null) {
                        id = R.id.clArticle
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                            id = R.id.ivProductImg
                            val ivProductImg = ViewBindings.findChildViewById<ProductImageLoaderView>(view, id)
                            if (ivProductImg != null) {
                                id = R.id.llBidBenefitLabelContainer
                                val llBidBenefitLabelContainer =
                                    ViewBindings.findChildViewById<LinearLayout>(view, id)
                                if (llBidBenefitLabelContainer != null) {
                                    id = R.id.svBidBenefitLabel
                                    if (ViewBindings.findChildViewById<HorizontalScrollView>(view, id) != null) {
                                        id = R.id.tvArticleNumber
                                        val tvArticleNumber = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (tvArticleNumber != null) {
                                            id = R.id.tvMoreArticleNumbers
                                            val tvMoreArticleNumbers =
                                                ViewBindings.findChildViewById<DuIconsTextView>(view, id)
                                            if (tvMoreArticleNumbers != null) {
                                                id = R.id.tvPropName
                                                val tvPropName = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (tvPropName != null) {
                                                    id = R.id.vDivider
                                                    val vDivider = ViewBindings.findChildViewById<View>(view, id)
                                                    if (vDivider != null) {
                                                        // Casting assumes the layout root is a
                                                        // ConstraintLayout. Any other root type throws
                                                        // ClassCastException.
                                                        return@run LayoutSellerSellSpuHeaderBinding(
                                                            view as ConstraintLayout,
                                                            arrowFavour,
                                                            articleLine,
                                                            ivProductImg,
                                                            llBidBenefitLabelContainer,
                                                            tvArticleNumber,
                                                            tvMoreArticleNumbers,
                                                            tvPropName,
                                                            vDivider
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
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }

    fun renderView(info: SellerCenterSaleInfo) {
        // The view is hidden for null or empty values. For null, the text below still gets "null"
        // appended, but it stays invisible.
        binding.tvArticleNumber.isVisible = !info.articleNumber.isNullOrEmpty()
        binding.tvArticleNumber.text = "\u8d27\u53f7\uff1a" + info.articleNumber
        // Each renderView call replaces the previous listener, so the popup always shows the
        // article number of the latest info.
        binding.tvArticleNumber.onClick {
            // A null article number gives the popup an empty tip.
            val popup = info.articleNumber ?: ""
            // showAt is given requireActivity(), so the view must sit inside an activity context
            // when tapped.
            ArrowTipPopupWindow(context).apply {
                this.tipText.text = popup
                this.positionFirst = false
                this.isOutsideTouchable = true
                this.isTouchable = true
                this.setTipColor(Color.parseColor("#CC14151A"))
                arrowTop.setImageResource(2131231362)
                arrowBottom.setImageResource(2131231362)
            }.showAt(requireActivity(), binding.tvArticleNumber,
                18, 304,
                ScreenUtils.dpToPx(2f), ScreenUtils.dpToPx(2f)
            )
        }
        // The divider line and the confirm text share one condition and appear or disappear
        // together.
        binding.articleLine.isVisible = !info.productConfirmText.isNullOrEmpty()
        binding.tvMoreArticleNumbers.isVisible = !info.productConfirmText.isNullOrEmpty()
        binding.tvMoreArticleNumbers.text = info.productConfirmText
        binding.tvMoreArticleNumbers.onClick {
            showOtherArticleDialog?.invoke()
        }
        // loadUrl returns an options object. Fade, error drawable and enabled must be set before
        // bindView, which starts the load with them.
        val imageOptions = binding.ivProductImg.loadUrl(info.spuPic)
        imageOptions.applyErrorDrawable(DrawableScale.OneToOne)
        imageOptions.fadeDuration = 300
        imageOptions.enabled = true
        imageOptions.bindView()
        binding.tvPropName.text = info.spuTitle ?: ""
        // Clearing first keeps repeated renderView calls from stacking duplicate labels.
        binding.llBidBenefitLabelContainer.removeAllViews()
        // Labels are added in a fixed order: warehousing activities, poundage rules, free
        // brokerage, then generic tags.
        val warehousingActivityList = info.getWarehousingActivityList()
        // Activities without text info are skipped. A null list adds nothing.
        val warehousingActivities = warehousingActivityList?.filter {
            it.warehousingActivityTextInfo != null
        }
        warehousingActivities?.forEach { warehousingActivity ->
            binding.llBidBenefitLabelContainer.addView(SellerActivityTagView(context).apply {
                bindChannel(warehousingActivity)
            })
        }
        val ruleList = info.getPoundageActList()
        // The poundage list is used without a null check, unlike the other sources.
        ruleList.forEach { rule ->
            binding.llBidBenefitLabelContainer.addView(SellerChargesView(context).apply {
                bindPoundage(rule)
            })
        }
        val brokerageInfo = info.freeBrokerageInfo
        if (brokerageInfo != null) {
            binding.llBidBenefitLabelContainer.addView(SellerSaleFreePoundageView(context).apply {
                this.binding.tvFreePoundageName.text = brokerageInfo.tagInfo
            })
        }
        val tagList = info.tagInfoList
        tagList?.forEach { model ->
            binding.llBidBenefitLabelContainer.addView(SellerSaleFreePoundageView(context).apply {
                // The second argument is true unless benefitTagGuideGray is exactly true. For
                // example, null or false gives true.
                loadNormalTagData(model, info.benefitTagGuideGray != true)
            })
        }
        val labelContainer = binding.llBidBenefitLabelContainer
        // Margins are applied after all labels exist, so every label gets a 6dp right margin,
        // including the last one.
        for (index in 0 until labelContainer.childCount) {
            labelContainer.getChildAt(index).setMargins(right = ScreenUtils.dpToPx(6f))
        }
        // The arrow and click listeners are reset before the early return, so state from an
        // earlier render never survives.
        binding.arrowFavour.isVisible = false
        listOf(binding.llBidBenefitLabelContainer, binding.arrowFavour).forEach { it.setOnClickListener(null) }
        if (info.benefitTagGuideGray == true) {
            // The unfiltered warehousing list is checked here. Two activities that both lack text
            // info add no tag, but they still count as non-empty, so the arrow is shown.
            if (warehousingActivityList.isNullOrEmpty() && ruleList.isEmpty()
                && info.freeBrokerageInfo == null && info.tagInfoList.isNullOrEmpty()
            ) {
                return
            }
            binding.arrowFavour.isVisible = true
            // The label row and the arrow open the same dialog.
            listOf(binding.llBidBenefitLabelContainer, binding.arrowFavour).forEach { view ->
                view.onClick {
                    // A new dialog is built on every tap from the info captured in this render.
                    val dialog = SellerDiscountsDetailDialog()
                    dialog.tagInfoList = info.bidBenefitTagInfos
                    dialog.channels = info.bidChannelList
                    dialog.spuId = info.spuId
                    // The selection is forwarded through the current onSkuSelectCallBack. If it is
                    // null, the selection is dropped.
                    dialog.onSkuSelected = { skuInfo ->
                        onSkuSelectCallBack?.invoke(skuInfo)
                    }
                    MallBaseDialog.showInContext(dialog, context)
                }
            }
        }
    }
}
