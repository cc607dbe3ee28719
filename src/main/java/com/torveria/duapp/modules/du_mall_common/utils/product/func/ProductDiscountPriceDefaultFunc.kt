/*
 * Adds a one-line grey text view for the original price to a product card and fills it on each
 * bind. init creates the view and places it between the price tips and the sold views, aligned
 * with the bottom of the price. bindData clears the text, shows the view only for a positive
 * originPrice, formats a yen string and posts a DiscountPriceLayoutTask to the card along with a
 * fresh counter value. The enabled flag is only stored here and copied into new instances.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.func

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.formatMoneyWithFlags
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.extension.applyCommonStyle
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.utils.ClickUtils
import com.torveria.duapp.modules.du_mall_common.utils.addToConstraintLayout
import com.torveria.duapp.modules.du_mall_common.utils.product.BaseMallProductItemView
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel
import java.util.concurrent.atomic.AtomicInteger

class ProductDiscountPriceDefaultFunc<M : BaseProductItemModel, V : BaseMallProductItemView<M>>(
    @JvmField internal var enabled: Boolean
) : ProductItemFunc<M, V> {

    // string resource holding the name of this func
    private val funcName: String = 2131756265.getStringRes()

    override fun name(): String {
        return funcName
    }

    /**
     * A new instance has its own text view and counter, so each card needs its own func; only
     * enabled is carried over.
     */
    override fun newInstance(): ProductItemFunc<M, V> {
        return ProductDiscountPriceDefaultFunc(enabled)
    }

    override fun updateEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    private var discountPriceView: TextView? = null

    override fun init(items: V) {
        val textView = TextView(items.context)
        // Width 0 with left and right constraints makes the text fill the space between the tips
        // and sold views. It starts INVISIBLE so that it still takes up its space.
        items.addToConstraintLayout(textView, width = 0, marginLeft = 4, marginBottom = 1) { params, view, helper ->
            helper.setTextSize2(view, 10)
            view.setTextColor(0xFF7F7F8E.toInt())
            view.maxLines = 1
            view.visibility = View.INVISIBLE
            view.id = R.id.base_product_discount_price
            view.applyCommonStyle()
            params.leftToRight = R.id.base_product_price_tips
            params.rightToLeft = R.id.base_product_sold
            params.bottomToBottom = R.id.base_product_price
        }
        discountPriceView = textView
    }

    /**
     * Incremented once per bindData, so later binds hand larger numbers to their posted tasks,
     * e.g. two quick binds post tasks with 1 and 2.
     */
    @JvmField
    internal val bindCounter = AtomicInteger(0)

    @SuppressLint("SetTextI18n")
    override fun bindData(items: V, data: M) {
        // If init has not run, or any of the four views below is missing, the bind returns before
        // the old text is cleared.
        this.discountPriceView ?: return
        val priceViewFontText: FontText = items.findViewById(R.id.base_product_price) ?: return
        val priceViewTips: TextView = items.findViewById(R.id.base_product_price_tips) ?: return

        val soldView = items.findViewById<TextView>(R.id.base_product_sold) ?: return

        val _95ShopIcon: DuImageLoaderView =
            items.findViewById(R.id.base_product_price_icon_95) ?: return

        discountPriceView!!.text = ""
        // A zero or negative originPrice hides the view but keeps its space, e.g. 0 gives
        // INVISIBLE.
        discountPriceView!!.visibility = if (data.originPrice <= 0L) View.INVISIBLE else View.VISIBLE
        val originPrice = "¥${
            data.originPrice.formatMoneyWithFlags(3, null, false)
        }"

        val layoutTaskCount = bindCounter.incrementAndGet()
        ClickUtils.postSafely(
            items,
            DiscountPriceLayoutTask(
                layoutTaskCount,
                this,
                items,
                priceViewFontText,
                priceViewTips,
                discountPriceView!!,
                originPrice,
                soldView,
                _95ShopIcon,
                data
            )
        )
    }

}
