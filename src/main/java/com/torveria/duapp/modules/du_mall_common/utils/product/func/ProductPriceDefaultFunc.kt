/*
 * Lays out and fills the price row of a product item: a bold price text, a small tips label and a
 * hidden logo image. init creates the three views, adds them to the item's ConstraintLayout and
 * keeps them in fields, and bindData later fills them from the model. init reads compact, so
 * updateCompactMode must run before init to change the layout. bindData picks one branch per model
 * in this order: auction, appoint sale, item type 5, then the general case. A model that is both
 * auction and appoint sale therefore renders as an auction.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.func

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.modules.du_mall_common.extension.formatPrice
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils
import com.torveria.duapp.modules.du_mall_common.utils.addToConstraintLayout
import com.torveria.duapp.modules.du_mall_common.utils.SoldCountFormatter
import com.torveria.duapp.modules.du_mall_common.utils.product.BaseMallProductItemView
import com.torveria.duapp.modules.du_mall_common.utils.product.ProductTracker
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel
import price.text.PriceTextSetter

class ProductPriceDefaultFunc<M : BaseProductItemModel, V : BaseMallProductItemView<M>>(
    forceCompat: Boolean
) : ProductItemFunc<M, V> {

    override val title = getStringRes(2131756225)
    var priceView: FontText? = null
    var tipsView: TextView? = null
    var priceIcon: DuImageLoaderView? = null
    private var compact: Boolean = forceCompat

    override fun updateCompactMode(compact: Boolean) {
        this.compact = compact
    }

    override fun init(view: V) {
        val text = FontText(view.context)
        // Compact mode only changes some of the numeric layout arguments (15 becomes 10 or 12), so
        // compact must be set before this call.
        view.addToConstraintLayout(text, 0, 0, if (!compact) 15 else 10, 4, 0, if (!compact) 15 else 12,
            0, 0, 0, null, null, false,
            { params, price, layoutSize ->
                price.setTextColor(0xFF14151A.toInt())
                price.id = R.id.base_product_price
                params.leftToLeft = view.id
                params.topToBottom = R.id.base_product_title
                // Price's right edge points at the tips view, and tips' left points back at price,
                // so together they form a horizontal chain.
                params.rightToLeft = R.id.base_product_price_tips
                params.bottomToBottom = view.id
                // The chain style takes effect here because the price view is the leftmost (head)
                // element of that chain.
                params.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD_INSIDE
                // A bias of 0 keeps the price at the top of the space between the title's bottom
                // and the parent's bottom.
                params.verticalBias = 0f
                layoutSize.ignoreTextSize = true
            }
        )
        priceView = text

        val tips = TextView(view.context)
        view.addToConstraintLayout(tips, 0, 0, 2, 0, 0, 1,
            0, 0, 0, null, null, false,
            { params, tipsText, layoutSize ->
                layoutSize.setTextSize2(tipsText, 8)
                tipsText.setTextColor(0xFF14151A.toInt())
                tipsText.maxLines = 1
                tipsText.typeface = Typeface.DEFAULT_BOLD
                tipsText.isVisible = false
                tipsText.id = R.id.base_product_price_tips
                // The tips label and the icon both hang off the price's right edge and share its
                // bottom line.
                params.leftToRight = text.id
                params.bottomToBottom = text.id
                // Points at a view id that is not created here, so the tips label's right side
                // only constrains when a view with that id is in the layout.
                params.rightToLeft = R.id.base_product_discount_price
            }
        )
        tipsView = tips

        val icon = DuImageLoaderView(view.context)
        view.addToConstraintLayout(icon, 12, 12, 4, 0, 0, 3,
            0, 0, 0, null, null, false,
            { params, iconView, _ ->
                iconView.isVisible = false
                iconView.id = R.id.base_product_price_icon_95
                iconView.isVisible = false
                params.leftToRight = text.id
                params.bottomToBottom = text.id
            }
        )
        priceIcon = icon
    }

    override fun bindData(view: V, model: M) {
        // Hidden first on every bind so a logo from an earlier model does not linger; only the
        // item type 5 branch can show it again.
        priceIcon?.isVisible = false
        when {
            model.isAuction -> {
                val auctionInfo = model.auctionInfo
                priceView?.let {
                    PriceTextSetter.setPriceText(
                        it,
                        PriceFormatter.formatMoneyNullable(3, auctionInfo?.price, null)
                    )
                }
                tipsView?.isVisible = true
                // The size is set again on every bind because the general branch may have changed
                // it to the larger lease size.
                tipsView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DesignWidthUtils.scaleWidthDefault(8, 3, false).toFloat())
                // A priceType of exactly 1 picks the first string; any other value, including a
                // null auctionInfo, picks the second.
                tipsView?.text = getStringRes(
                    if (auctionInfo?.priceType == 1) 2131756261
                    else 2131756262
                )
            }

            model.isAppointSale -> {
                val appointSale = model.appointSale
                priceView?.let {
                    PriceTextSetter.setPriceText(
                        it,
                        PriceFormatter.formatMoneyNullable(3, appointSale?.price, null)
                    )
                }
                tipsView?.isVisible = true
                tipsView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DesignWidthUtils.scaleWidthDefault(8, 3, false).toFloat())
                tipsView?.text = appointSale?.priceText
                // This line decides the final visibility, replacing the true set above: with no
                // price text, the label ends up hidden.
                tipsView?.isVisible = !appointSale?.priceText.isNullOrEmpty()
            }

            // item type 5 shows the price together with the 95 price logo
            model.itemType == 5 -> {
                val price = model.price
                val activityPrice = model.activityPrice
                val priceInfo = model.newOptimalPrice
                tipsView?.isVisible = false
                // A formatted newOptimalPrice wins. Without it, a positive activityPrice is used,
                // otherwise price. For example, activityPrice 0 and price 19900 format 19900,
                // while activityPrice 15900 formats 15900.
                val priceText = priceInfo?.formatPrice()
                    ?: PriceFormatter.formatMoney(if (activityPrice > 0) activityPrice else price, 3, null, false)
                priceView?.let { PriceTextSetter.setPriceText(it, priceText) }
                priceIcon?.loadUrl(model.price95Logo)?.apply {
                    size = ImageSize(0, 0)
                    bindView()
                }
                // The image load is still requested for a blank URL, but the icon stays hidden in
                // that case.
                priceIcon?.isVisible = !model.price95Logo.isNullOrBlank()
            }

            else -> {
                val price = model.price
                val maxSalePrice = model.maxSalePrice
                val activityPrice = model.activityPrice
                val priceInfo = model.newOptimalPrice
                // A lease unit takes priority over the sale-price tip, and it also selects the
                // larger text size below.
                val isLeaseUnitValid = model.isLease && !model.priceUnit.isNullOrEmpty()
                var tipsText: String? = null
                if (isLeaseUnitValid) {
                    tipsText = model.priceUnit
                } else if (activityPrice <= 0 && SoldCountFormatter.isSecondGreater(price, maxSalePrice)) {
                    tipsText = getStringRes(2131757725)
                }
                tipsView?.text = tipsText
                // A null tip clears the text and hides the label, so leftovers from an earlier
                // bind do not show.
                tipsView?.isVisible = !tipsText.isNullOrEmpty()
                tipsView?.typeface = Typeface.DEFAULT_BOLD
                tipsView?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    if (isLeaseUnitValid) DesignWidthUtils.scaleWidthDefault(10, 3, false).toFloat()
                    else DesignWidthUtils.scaleWidthDefault(8, 3, false).toFloat()
                )
                val priceText = priceInfo?.formatPrice()
                    ?: PriceFormatter.formatMoney(if (activityPrice > 0) activityPrice else price, 3, null, false)
                priceView?.let { PriceTextSetter.setPriceText(it, priceText) }
                // origin price lower than the selling price
                if (model.originPrice > 0L && (model.originPrice < model.activityPrice || model.originPrice < model.price)) {
                    ProductTracker.reportPriceException(view.productSource, model)
                }
            }
        }
    }

    /**
     * The copy takes the current compact value rather than the constructor argument. Its view
     * fields start null until its own init runs.
     */
    override fun newInstance(): ProductItemFunc<M, V> {
        return ProductPriceDefaultFunc(compact)
    }

}
