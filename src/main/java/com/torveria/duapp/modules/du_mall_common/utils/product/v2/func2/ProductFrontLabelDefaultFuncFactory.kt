/*
 * Builds a card function for each config. The function adds three ViewStubs and one overlay text
 * view to a product card's ConstraintLayout, then on each bind shows either the helper's labels or
 * that single text. layout must run first, because it creates the ProductFrontLabelHelper and the
 * text view that bindModel reaches through nullable fields; a bind before layout changes nothing.
 * The helper owns the stubs and is also handed to the hosting item view. getPair keys the factory
 * by FrontLabel.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.utils.addToConstraintLayout
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.view.ProductItemView
import com.torveria.duapp.modules.du_mall_common.widget.frontLabel.ProductFrontLabelHelper

/**
 * 工作类型 前台标签图层
 */
class ProductFrontLabelDefaultFuncFactory<M : BaseProductItemModel, V : ProductItemView<M>>() : ProductFuncFactory<M, V> {
    /**
     * Fixed key this factory is exposed under through getPair.
     */
    val funcType: ProductFuncType = ProductFuncType.FrontLabel

    override fun createFunc(config: ProductFuncConfig): ProductFunc<M, V> {
        return ProductFrontLabelDefaultFuncV2(config)
    }

    /**
     * Inner class, so each function instance shares the factory's type parameters M and V.
     */
    inner class ProductFrontLabelDefaultFuncV2(config: ProductFuncConfig): ProductFunc<M, V>(config) {

        /**
         * Both fields are assigned only in layout and stay null until then, which turns every
         * bindModel call into a no-op.
         */
        private var frontLabelHelper: ProductFrontLabelHelper? = null
        private var labelView: AppCompatTextView? = null

        override fun bindModel(model: M) {
            // Community-icon mode hides every stub container and clears the helper's labels, so
            // only the text overlay stays visible.
            if (model.showSingleCommunityIcon()) {
                frontLabelHelper?.containers?.let {
                    for (i in 0 until it.size()) {
                        it.keyAt(i)
                        it.valueAt(i).visibility = View.GONE
                    }
                }
                frontLabelHelper?.showLabels(listOf())
                labelView?.visibility = View.VISIBLE
                // The text comes from the first summary at position 1 whose first label has no
                // icon URL and non-empty content. For entries [position 1 with an icon, position 1
                // text "New"] the text is "New"; with no match it is set to null.
                labelView?.text = model.spuLabelSummaryList.firstOrNull {
                    it.position == 1 && it.labelInfo?.getOrNull(0)?.iconUrl.isNullOrEmpty() && it.labelInfo?.getOrNull(
                        0
                    )?.labelContent.orEmpty().isNotEmpty()
                }?.labelInfo?.getOrNull(0)?.labelContent
            } else {
                // Otherwise the overlay is hidden and the helper receives the full summary list to
                // place.
                labelView?.visibility = View.GONE
                frontLabelHelper?.showLabels(model.spuLabelSummaryList)
            }
        }

        override fun layout(layout: ConstraintLayout) {
            // A ViewStub is zero-sized and invisible until inflated, so unused label slots take no
            // layout space.
            val labelTopStub = ViewStub(layout.context)
            val labelBottomStub = ViewStub(layout.context)
            val labelPriceBottomStub = ViewStub(layout.context)
            val label = AppCompatTextView(layout.context).also {
                it.setBackgroundResource(R.drawable.bg_product_bottom_info_community_gradient)
                labelView = it
            }
            frontLabelHelper = ProductFrontLabelHelper().apply {
                // Each stub is registered under key 5, 1 or 7 before the stubs are added to the
                // layout.
                registerStub(5, labelTopStub)
                registerStub(1, labelBottomStub)
                registerStub(7, labelPriceBottomStub)
            }.also {
                // Shared with the item view only when one is attached, since view is nullable.
                view?.setProductFrontLabelHelper(it)
            }
            layout.apply {
                // Horizontal inset: 15 for normal cards, 10 for card-type configs.
                val h = if (!config.isCardType) 15 else 10
                // Top stub: full parent width, wrap-content height, pinned to the parent's
                // top-left with inset h and 12 from the top.
                addToConstraintLayout(labelTopStub,
                    width = -1,
                    height = -2,
                    margin = Rect(h, 12, 0, 0),
                    useDesignSize = config.isUse375,
                    init = { lp, _, _ ->
                        lp.leftToLeft = id
                        lp.topToTop = id
                    }
                )

                // Bottom stub sits directly above the title view, inset h on both sides with 1
                // below.
                addToConstraintLayout(labelBottomStub,
                    width = -1,
                    height = -2,
                    margin = Rect(h, 0, h, 1),
                    useDesignSize = config.isUse375,
                    init = { lp, _, _ ->
                        lp.bottomToTop = R.id.base_product_title
                    }
                )

                // Width 0 means match constraints, so this stub fills the gap between the price
                // and sold views and is bottom-aligned with the price.
                addToConstraintLayout(labelPriceBottomStub,
                    width = 0,
                    height = -2,
                    margin = Rect(3, 0, 8, 1),
                    useDesignSize = config.isUse375,
                    init = { lp, _, _ ->
                        lp.bottomToBottom = R.id.base_product_price
                        lp.startToEnd = R.id.base_product_price
                        lp.endToStart = R.id.base_product_sold
                    }
                )

                // The overlay text stretches across the image from start to end and sits on its
                // bottom edge.
                addToConstraintLayout(label,
                    0,
                    30,
                    0,
                    0,
                    0,
                    0,
                    10,
                    13,
                    10,
                    null,
                    null,
                    config.isUse375,
                    init = { lp, view, layoutSize ->
                        view.apply {
                            setTextColor(Color.WHITE)
                            layoutSize.setTextSize2(this, 10)
                            setGravity(Gravity.START)
                            // A single line, so long label content is cut off instead of making
                            // the overlay taller.
                            maxLines = 1
                            // Starts GONE; only bindModel's community-icon branch makes it
                            // visible.
                            visibility = View.GONE
                        }
                        lp.startToStart = R.id.base_product_img
                        lp.bottomToBottom = R.id.base_product_img
                        lp.endToEnd = R.id.base_product_img
                    }
                )
            }
        }
    }

    /**
     * Pairs FrontLabel with this factory as its entry.
     */
    override fun getPair() = this.funcType to this
}
