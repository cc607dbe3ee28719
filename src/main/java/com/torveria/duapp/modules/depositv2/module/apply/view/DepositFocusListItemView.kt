/*
 * A product list row bound to a SpuModel shows the image, title, article number, tag chips, sales
 * text and lowest bid price, and offers a tap to apply plus a swipe-to-delete action.
 * createViewBinding inflates the row, checks that each required child exists and builds the
 * binding that update later fills, so update depends on createViewBinding having succeeded first.
 * The host wires up three callbacks: run() reports exposure with the item's spuId, onClickEvent
 * reports taps with a label and the item, and onCancelCollect receives the row's group position
 * once a cancel request succeeds. Tag chips are rebuilt from scratch on every update.
 */
package com.torveria.duapp.modules.depositv2.module.apply.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.getGroupPosition
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.common.widget.FlowLayout
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.modules.deposit.databinding.LayoutFocusItemItemBinding
import com.torveria.duapp.modules.depositv2.http.DepositFacadeV2
import com.torveria.duapp.modules.depositv2.module.apply.model.SpuModel
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.views.MallSwipeMenuLayout
import app.display.ScreenUtils
import exposure.ExposureCallback as ExposureSupport
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.depositv2.module.apply.model.DepositCollectResultModel
import app.log2.AppLogger

/**
 * Implementing the exposure callback means run() is the hook that the exposure mechanism calls for
 * this row.
 */
class DepositFocusListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbsModuleView<SpuModel>(context, attrs, defStyle), ExposureSupport {

    /**
     * 曝光事件参数
     */
    var onExposureEvent: ((Long) -> Unit)? = null

    /**
     * 点击事件
     */
    var onClickEvent: ((String, SpuModel) -> Unit)? = null

    /**
     * 取消收藏回调
     */
    var onCancelCollect: ((Int) -> Unit)? = null

    /**
     * Assigned only when createViewBinding succeeds; reading it earlier throws
     * UninitializedPropertyAccessException, so update must follow a successful binding.
     */
    lateinit var binding: LayoutFocusItemItemBinding

    /**
     * 曝光实现函数
     */
    override fun run() {
        // When no item is bound, this still fires with 0L rather than skipping, so listeners can
        // receive a zero id.
        onExposureEvent?.invoke(data?.spuId ?: 0L)
    }

    /**
     * 绑定条目布局，缺少子视图时抛出异常
     */
    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): ViewBinding? {
        // The root is inflated without attaching, whatever attachToParent says, and is cast to
        // LinearLayout when the binding is built.
        val view = inflater.inflate(2131493942, parent, false)
        // missingId moves forward with each successful lookup, so on failure it holds the first
        // child that was not found.
        var missingId = R.id.btnApply
        // btnApply is only checked for presence; it is not passed into the binding.
        if (ViewBindings.findChildViewById<ShapeTextView>(view, R.id.btnApply) != null) {
            missingId = R.id.contentView
            val contentView = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.contentView)
            if (contentView != null) {
                missingId = R.id.iv_product_img
                val ivProductImg = ViewBindings.findChildViewById<ProductImageLoaderView>(view, R.id.iv_product_img)
                if (ivProductImg != null) {
                    missingId = R.id.swipeMenu
                    val swipeMenu = ViewBindings.findChildViewById<MallSwipeMenuLayout>(view, R.id.swipeMenu)
                    if (swipeMenu != null) {
                        missingId = R.id.swipeRight
                        val swipeRight = ViewBindings.findChildViewById<TextView>(view, R.id.swipeRight)
                        if (swipeRight != null) {
                            missingId = R.id.tagLayout
                            val tagLayout = ViewBindings.findChildViewById<FlowLayout>(view, R.id.tagLayout)
                            if (tagLayout != null) {
                                missingId = R.id.tvArticleNumber
                                val tvArticleNumber = ViewBindings.findChildViewById<TextView>(view, R.id.tvArticleNumber)
                                if (tvArticleNumber != null) {
                                    missingId = R.id.tvPrice
                                    val tvPrice = ViewBindings.findChildViewById<FontText>(view, R.id.tvPrice)
                                    if (tvPrice != null) {
                                        missingId = R.id.tvPriceDes
                                        val tvPriceDes = ViewBindings.findChildViewById<TextView>(view, R.id.tvPriceDes)
                                        if (tvPriceDes != null) {
                                            missingId = R.id.tvProductName
                                            val tvProductName = ViewBindings.findChildViewById<TextView>(view, R.id.tvProductName)
                                            if (tvProductName != null) {
                                                missingId = R.id.tvSellNum
                                                val tvSellNum = ViewBindings.findChildViewById<TextView>(view, R.id.tvSellNum)
                                                if (tvSellNum != null) {
                                                    // If the inflated root is not a LinearLayout, this
                                                    // cast throws ClassCastException instead of the
                                                    // missing-view error below.
                                                    binding = LayoutFocusItemItemBinding(
                                                        view as LinearLayout,
                                                        contentView, ivProductImg, swipeMenu, swipeRight, tagLayout,
                                                        tvArticleNumber, tvPrice, tvPriceDes, tvProductName, tvSellNum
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
            }
        }
        // Example: if tvPrice is absent, missingId still equals R.id.tvPrice, and the message
        // carries that ID's full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Every text, the image and the tag list are overwritten on each call, so a recycled row keeps
     * nothing from its previous item.
     */
    override fun update(item: SpuModel) {
        super.update(item)

        binding.ivProductImg.loadUrl(item.logoUrl).start()
        binding.tvProductName.text = item.title
        binding.tvArticleNumber.text = item.articleNumber
        // Without this clear, rebinding a recycled row would append new chips after the old item's
        // chips.
        binding.tagLayout.removeAllViews()
        // Color.parseColor throws IllegalArgumentException on a malformed color string; the catch
        // logs it, and any chips added before the failure stay on screen while later tags are
        // skipped.
        try {
            // A null tag list adds no chips, and an empty one skips the loop.
            item.collectSpuTagList?.toTypedArray()?.let {
                if (it.isNotEmpty()) {
                    it.forEach { tag ->
                        binding.tagLayout.addView(ShapeTextView(context).apply {
                            text = tag.text
                            setTextSize(10f)
                            // A null textColor falls back to a fixed default color, while a
                            // non-null but malformed value ends the loop through the catch.
                            setTextColor(
                                Color.parseColor(tag.textColor ?: "#7F7F8E")
                            )
                            // The padding is 4dp left and right and 1dp top and bottom, converted
                            // to pixels.
                            setPadding(
                                ScreenUtils.dpToPx(4f),
                                ScreenUtils.dpToPx(1f),
                                ScreenUtils.dpToPx(4f), ScreenUtils.dpToPx(1f)
                            )
                            shapeViewHelper.attributes.cornerRadius =
                                ScreenUtils.dpToPx(1f).toFloat()
                            shapeViewHelper.attributes.strokeWidth =
                                ScreenUtils.dpToPx(0.5f).toFloat()
                            shapeViewHelper.setNormalStrokeColor(
                                Color.parseColor(tag.borderColor ?: "#E6E6EB"))
                            // This runs after the radius, stroke width and stroke color are set,
                            // so the background is built from those values.
                            shapeViewHelper.applyBackground()
                        })
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.error("DepositFocusListItemView:color parse error")
        }

        binding.tvSellNum.text = item.salesText
        binding.tvPrice.setPriceWithSizes(
            10,
            18,
            PriceFormatter.formatMoneyWithFlags(item.minBiddingPrice, 3, null, false)
        )
        binding.tvPriceDes.text = item.minBiddingPriceText

        // The click opens the apply-deposit route for this spuId first, then reports the tap to
        // onClickEvent.
        binding.contentView.setDefaultClickListener {
            MallRouteNavigator.openApplyDeposit(context, item.spuId, 0, 8, null)
            onClickEvent?.invoke("去申请", item)
        }

        // The delete click is reported at once. Closing the menu and notifying the owner happen
        // only inside the request's success callback, not when the request is sent.
        binding.swipeRight.setDefaultClickListener {
            onClickEvent?.invoke("删除", item)
            val activity = requireActivity()
            // The activity is handed to the error callback, which handles failures itself; on
            // failure neither the menu nor onCancelCollect is touched.
            DepositFacadeV2.cancelCollect(item.spuId, object : ToastErrorCallback<DepositCollectResultModel>(activity) {
                override fun onSuccess(data: DepositCollectResultModel?) {
                    // Calling super keeps the base callback's success handling before the
                    // row-specific steps.
                    super.onSuccess(data)
                    binding.swipeMenu.close()
                    // The group position is read when the response arrives, not when the tap
                    // happened, so it reflects whatever item the row holds at that moment.
                    onCancelCollect?.invoke(getGroupPosition())
                }
            })
        }
    }

}
