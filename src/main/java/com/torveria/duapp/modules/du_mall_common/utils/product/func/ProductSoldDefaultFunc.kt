/*
 * Adds a single-line, end-ellipsized grey text to the product item and fills it in bindData. It
 * uses the same branch order as the price row: auction, appoint sale, then everything else. The
 * text is bottom-aligned to the view whose id is R.id.base_product_price, and it is right-anchored
 * to the parent. compact is read in init for the margin and text size, so it must be updated
 * before init. Every branch leaves the view visible.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.func

import android.text.TextUtils
import android.widget.TextView
import androidx.core.view.isVisible
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.utils.addToConstraintLayout
import com.torveria.duapp.modules.du_mall_common.utils.SoldCountFormatter
import com.torveria.duapp.modules.du_mall_common.utils.product.BaseMallProductItemView
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel

class ProductSoldDefaultFunc<M : BaseProductItemModel, V : BaseMallProductItemView<M>>(
    forceCompat: Boolean
) : ProductItemFunc<M, V> {

    override val title = getStringRes(2131756224)
    var soldView: TextView? = null
    private var compact: Boolean = forceCompat

    override fun updateCompactMode(compact: Boolean) {
        this.compact = compact
    }

    override fun init(view: V) {
        val textView = TextView(view.context)
        // Compact mode changes this numeric argument from 15 to 10 and the text size from 12 to
        // 10.
        view.addToConstraintLayout(textView, 0, 0, 0, 0, if (!compact) 15 else 10, 1,
            0, 0, 0, null, null, false,
            { params, sold, layoutSize ->
                layoutSize.setTextSize2(sold, if (compact) 10 else 12)
                sold.setTextColor(0xFF7F7F8E.toInt())
                sold.maxLines = 1
                sold.ellipsize = TextUtils.TruncateAt.END
                sold.id = R.id.base_product_sold
                params.rightToRight = view.id
                // With its right edge tied to the parent and a horizontal bias of 1, the text hugs
                // the right edge even when there is spare room.
                params.leftToRight = R.id.base_product_discount_price
                params.bottomToBottom = R.id.base_product_price
                params.horizontalBias = 1f
            }
        )
        soldView = textView
    }

    override fun bindData(view: V, model: M) {
        when {
            model.isAuction -> {
                val auctionInfo = model.auctionInfo
                soldView?.text = SoldCountFormatter.buildSoldText(
                    auctionInfo?.onlookers ?: 0,
                    if (auctionInfo?.auctionStatus == 1) 0 else (auctionInfo?.participant ?: 0)
                )
                soldView?.isVisible = true
            }

            model.isAppointSale -> {
                val data = model.appointSale
                soldView?.text = data?.userTotalText
                soldView?.isVisible = true
            }

            else -> {
                // A null soldCountText becomes an empty string, so the view stays visible but
                // shows nothing.
                soldView?.text = model.soldCountText ?: ""
                soldView?.isVisible = true
            }
        }
    }

    override fun newInstance(): ProductItemFunc<M, V> {
        return ProductSoldDefaultFunc(compact)
    }

}
