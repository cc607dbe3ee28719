/*
 * Builds and fills the bottom price row of a product card. layout adds a price text, a unit/tips
 * text, a small logo icon, a sold-count text and a struck-through original price to the card's
 * ConstraintLayout, linking them by view id into one horizontal chain under the title. bindModel
 * picks one of four pricing cases (auction, appointment sale, is95, ordinary) and writes the
 * price, unit and sold texts. Once every view exists, it posts a ProductBottomInfoUpdater carrying
 * the views, the model and a fresh sequence number. layout must run before bindModel, because
 * until then the view fields are null and binding skips the posted update.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.formatMoney
import com.torveria.duapp.common.extension.formatMoneyNullable
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.modules.du_mall_common.extension.formatPrice
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.strikeThrough
import com.torveria.duapp.modules.du_mall_common.utils.ClickUtils
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils
import com.torveria.duapp.modules.du_mall_common.utils.SoldCountFormatter
import com.torveria.duapp.modules.du_mall_common.utils.addToConstraintLayout
import com.torveria.duapp.modules.du_mall_common.utils.product.ProductTracker
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.view.ProductItemView
import price.text.PriceTextSetter
import java.util.concurrent.atomic.AtomicInteger

/**
 * @Description : 商品底部信息
 */
open class ProductDefaultBottomInfoFunc<M : BaseProductItemModel, V : ProductItemView<M>>(
        config: ProductFuncConfig
) : ProductFunc<M, V>(config) {

    // 价格
    private var priceView: FontText? = null
    /**
     * Shows the unit or tips beside the price. Every branch of bindModel resets at least its
     * visibility, so what a card shows here depends only on the current model.
     */
    private var priceUnitView: TextView? = null

    // 95Icon
    private var price95Icon: DuImageLoaderView? = null

    // 已售
    private var soldView: TextView? = null

    // 划线价
    private var originPriceView: TextView? = null

    /**
     * Incremented once for each bind that reaches the final posting step. The new value goes to
     * that bind's ProductBottomInfoUpdater, so successive posts carry increasing numbers.
     */
    @JvmField
    internal val sequence = AtomicInteger(0)

    /**
     * Margins are in design units, scaled when config.isUse375 is set. The card type uses tighter
     * margins: 10 instead of 15 on the left and 12 instead of 15 at the bottom.
     */
    override fun layout(c: ConstraintLayout) {
        val text = FontText(c.context)
        val cardType = config.isCardType
        c.addToConstraintLayout(
                text,
                marginLeft = if (!cardType) 15 else 10,
                marginTop = 4,
                marginBottom = if (!cardType) 15 else 12,
                useDesignSize = config.isUse375
        ) { params, textView, helper ->
            textView.setTextColor(0xFF14151A.toInt())
            // Ids are set inside each builder because later views constrain to them. The chain
            // runs price → tips → original price → sold.
            textView.id = R.id.base_product_price
            params.leftToLeft = c.id
            params.topToBottom = R.id.base_product_title
            params.rightToLeft = R.id.base_product_price_tips
            params.bottomToBottom = c.id
            // SPREAD_INSIDE pins the first and last chain members to the ends and spreads the
            // others between them. verticalBias 0 keeps the price at the top of the gap between
            // the title and the container bottom.
            params.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD_INSIDE
            params.verticalBias = 0f
            // The helper does not apply a text size here; the price text is written through
            // PriceTextSetter in bindModel.
            helper.ignoreTextSize = true
        }
        priceView = text

        TextView(c.context).also { tips ->
            c.addToConstraintLayout(
                    tips,
                    marginLeft = 2,
                    marginBottom = 1,
                    useDesignSize = config.isUse375
            ) { params, textView, helper ->
                helper.setTextSize2(textView, 8)
                textView.setTextColor(0xFF14151A.toInt())
                textView.maxLines = 1
                textView.typeface = Typeface.DEFAULT_BOLD
                // Hidden until the auction, appointment-sale or unit case in bindModel shows it.
                textView.visibility = View.GONE
                textView.id = R.id.base_product_price_tips
                params.leftToRight = text.id
                params.bottomToBottom = text.id
                params.rightToLeft = R.id.base_product_discount_price
            }
            priceUnitView = tips
        }

        // A 12×12 design-unit icon next to the price, hidden until the is95 branch finds a
        // non-blank logo.
        DuImageLoaderView(c.context).also { icon ->
            c.addToConstraintLayout(
                    icon,
                    width = 12,
                    height = 12,
                    marginLeft = 4,
                    marginBottom = 3,
                    useDesignSize = config.isUse375
            ) { params, iconView, _ ->
                iconView.visibility = View.GONE
                iconView.id = R.id.base_product_price_icon_95
                iconView.visibility = View.GONE
                params.leftToRight = text.id
                params.bottomToBottom = text.id
            }
            price95Icon = icon
        }

        TextView(c.context).also { sold ->
            c.addToConstraintLayout(
                    sold,
                    marginRight = if (!config.isCardType) 15 else 10,
                    marginBottom = 1,
                    useDesignSize = config.isUse375
            ) { params, textView, helper ->
                helper.setTextSize2(textView, if (!config.isCardType) 12 else 10)
                textView.setTextColor(0xFF7F7F8E.toInt())
                textView.maxLines = 1
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.id = R.id.base_product_sold
                // Anchored right with horizontalBias 1, so any spare space falls to its left. The
                // text is ellipsized at the end when the chain runs out of width.
                params.rightToRight = c.id
                params.leftToRight = R.id.base_product_discount_price
                params.bottomToBottom = R.id.base_product_price
                params.horizontalBias = 1f
            }
            soldView = sold
        }

        TextView(c.context).also { originPrice ->
            c.addToConstraintLayout(
                    originPrice,
                    width = 0,
                    marginLeft = 4,
                    marginBottom = 1,
                    useDesignSize = config.isUse375
            ) { params, textView, helper ->
                helper.setTextSize2(textView, 10)
                textView.setTextColor(0xFF7F7F8E.toInt())
                textView.maxLines = 1
                // INVISIBLE rather than GONE keeps its slot in the chain, so the sold text stays
                // where it is when there is no original price.
                textView.visibility = View.INVISIBLE
                textView.id = R.id.base_product_discount_price
                textView.strikeThrough()
                params.leftToRight = R.id.base_product_price_tips
                params.rightToLeft = R.id.base_product_sold
                params.bottomToBottom = R.id.base_product_price
            }
            originPriceView = originPrice
        }
    }

    override fun bindModel(model: M) {
        // Only the is95 branch can show the icon, so it is hidden first on every bind.
        price95Icon?.visibility = View.GONE
        if (model.isAuction) {
            val auctionInfo = model.auctionInfo
            // The auction price comes from auctionInfo; a null auctionInfo passes a null price to
            // formatMoneyNullable.
            priceView?.let { PriceTextSetter.setPriceText(it, formatMoneyNullable(3, auctionInfo?.price, null)) }
            priceUnitView?.visibility = View.VISIBLE
            priceUnitView?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    DesignWidthUtils.getDesignWidthScaleFloat(8f, 1, config.designWidth)
            )
            // Picks one of two string resources depending on whether auctionInfo.priceType equals
            // 1. A null auctionInfo gets the second one.
            priceUnitView?.text = (if (auctionInfo?.priceType == 1) 2131756261 else 2131756262).getStringRes()
        } else if (model.isAppointSale) {
            val appointSale = model.appointSale
            priceView?.let { PriceTextSetter.setPriceText(it, formatMoneyNullable(3, appointSale?.price, null)) }
            priceUnitView?.visibility = View.VISIBLE
            priceUnitView?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    DesignWidthUtils.getDesignWidthScaleFloat(8f, 1, config.designWidth)
            )
            priceUnitView?.text = appointSale?.priceText
            // Overrides the VISIBLE set above: an appointment sale with a null or empty priceText
            // hides the unit.
            priceUnitView?.visibility =
                if (appointSale?.priceText.isNullOrEmpty()) View.GONE else View.VISIBLE
        } else if (model.is95) {
            val price = model.price
            val activityPrice = model.activityPrice
            val newOptimalPrice = model.newOptimalPrice
            priceUnitView?.visibility = View.GONE
            // Price precedence is newOptimalPrice (formatted) if present, else activityPrice when
            // above 0, else price. Example: newOptimalPrice null, activityPrice 0 and price 12900
            // give 12900.formatMoney(3, null, false).
            val formatMoney = newOptimalPrice?.formatPrice()
                    ?: (if (activityPrice > 0) activityPrice else price).formatMoney(3, null, false)

            priceView?.let { PriceTextSetter.setPriceText(it, formatMoney) }
            price95Icon?.loadUrl(model.price95Logo)?.apply {
                size = ImageSize(0, 0)
            }?.bindView()
            price95Icon?.visibility =
                if (model.price95Logo.isNullOrBlank()) View.GONE else View.VISIBLE
        } else {
            val price = model.price
            val maxSalePrice = model.maxSalePrice
            val activityPrice = model.activityPrice
            val newOptimalPrice = model.newOptimalPrice
            val priceUnit = model.priceUnit

            // The first match wins. A lease with a non-empty priceUnit shows that unit even when
            // an activity price exists. Otherwise any activity price above 0 suppresses the unit,
            // and the string resource appears only when isSecondGreater(price, maxSalePrice)
            // holds.
            val unit: String? = when {
                model.isLease && !priceUnit.isNullOrEmpty() -> model.priceUnit
                activityPrice > 0 -> null
                SoldCountFormatter.isSecondGreater(price, maxSalePrice) -> 2131757725.getStringRes()
                else -> null
            }
            priceUnitView?.text = unit
            priceUnitView?.visibility =
                if (unit.isNullOrEmpty()) View.GONE else View.VISIBLE
            priceUnitView?.typeface = Typeface.DEFAULT_BOLD
            // Lease units render at 10 design units and all other units at 8, both scaled to
            // config.designWidth.
            if (model.isLease && !model.priceUnit.isNullOrEmpty()) {
                priceUnitView?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DesignWidthUtils.getDesignWidthScaleFloat(10f, 1, config.designWidth)
                )
            } else {
                priceUnitView?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        DesignWidthUtils.getDesignWidthScaleFloat(8f, 1, config.designWidth)
                )
            }
            val formatMoney = newOptimalPrice?.formatPrice()
                    ?: (if (activityPrice > 0) activityPrice else price).formatMoney(3, null, false)
            priceView?.let { PriceTextSetter.setPriceText(it, formatMoney) }
            // Reports to ProductTracker when a positive original price is below the activity price
            // or the price. An original price of 0 or less skips the check.
            if (model.originPrice > 0L) {
                if (model.originPrice < model.activityPrice || model.originPrice < model.price) {
                    ProductTracker.reportPriceException(config.source, model)
                }
            }
        }
        soldView?.text = when {
            model.isAuction -> {
                val auctionInfo = model.auctionInfo
                // The auction sold text uses onlookers (0 when the info is null) and participants.
                // Participants are forced to 0 when auctionStatus is 1 or the info is null.
                SoldCountFormatter.buildSoldText(
                        auctionInfo?.onlookers ?: 0,
                        if (auctionInfo?.auctionStatus == 1 || auctionInfo == null) {
                            0
                        } else {
                            auctionInfo.participant
                        }
                )
            }

            model.isAppointSale -> {
                val appointSale = model.appointSale
                appointSale?.userTotalText
            }

            else -> model.soldCountText
        }
        // The sold view is shown on every bind, even when the chosen text is null.
        soldView?.visibility = View.VISIBLE

        // 渲染
        val root = view?.root
        val originPrice = originPriceView
        val price = priceView
        val priceUnit = priceUnitView
        val sold = soldView
        val icon = price95Icon
        // All five views and the item root must be non-null, which holds only after layout has run
        // and the item view is set.
        if (root != null && originPrice != null && price != null && priceUnit != null && sold != null && icon != null) {
            // An original price of 0 or less leaves an empty, invisible slot. originPriceText is
            // built either way and handed to the updater in both cases.
            originPrice.visibility = if (model.originPrice <= 0L) View.INVISIBLE else View.VISIBLE
            val originPriceText = "¥" + model.originPrice.formatMoney(3, null, false)
            if (model.originPrice <= 0L) {
                originPrice.text = ""
            } else {
                originPrice.text = originPriceText
            }
            val current = sequence.incrementAndGet()
            // Posts to the label container at key 7 when the front-label helper has one, and to
            // the item root otherwise. The updater receives the views, the model, this func and
            // this bind's sequence number.
            val container = view?.productFrontLabelHelper?.containers?.get(7)
            ClickUtils.postSafely(
                    container ?: root,
                    ProductBottomInfoUpdater(
                            current,
                            this,
                            root,
                            price,
                            priceUnit,
                            originPrice,
                            originPriceText,
                            sold,
                            icon,
                            container,
                            model
                    )
            )
        }
    }
}
