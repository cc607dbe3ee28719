/*
 * Shows a hint row with an icon, a partly highlighted message and a button, filled from a
 * ConsignTextInfo. Construction sets a full-width layout and padding and starts the icon load.
 * updateData then makes the row visible, renders the text and wires the button. On click, the
 * button reports through the callback and opens either the given link or the consignment list.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.adapter.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.display.ScreenUtils
import app.router.RouterHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.model.ConsignTextInfo
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.seller.SellerResourceUrls
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerSkuBidHintBinding

class SellerSkuBidHintView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle) {

    private val hintBinding =
        LayoutSellerSkuBidHintBinding.inflate(LayoutInflater.from(ctx), this, true)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // Adds 6dp of space above the row and 12dp below it, converted to pixels.
        setPadding(0, ScreenUtils.dpToPx(6), 0, ScreenUtils.dpToPx(12))

        //加载icon
        hintBinding.iconHint.loadUrl(SellerResourceUrls.SellerImageUrls.depositBidHintIcon).start()


    }

    fun updateData(textInfo: ConsignTextInfo, exposeDiaShow: () -> Unit) {
        visibility = View.VISIBLE

        // The colour used for the single highlighted span.
        val promptColor = "#14151A"

        // Only one span is highlighted, starting at textInfo.startIndex and covering
        // highlightLength characters.
        TextHyperlinkHelper.renderLegacy(
            hintBinding.tvBidHint,
            textInfo.text,
            listOf(
                TextHyperlinkModel(
                    startIndex = textInfo.startIndex,
                    length = textInfo.highlightLength,
                    color = promptColor,
                )
            ),
            null
        )
        hintBinding.btnBidNow.setText(textInfo.buttonText)
        hintBinding.btnBidNow.setDefaultClickListener {
            // The callback runs on every click, before navigation, whichever route is taken.
            exposeDiaShow.invoke()
            val link = textInfo.linkUrl
            // A null or empty linkUrl falls back to the consignment list.
            if (!link.isNullOrEmpty()) {
                RouterHelper.openUrlWithBundle(context, link, null)
            } else {
                MallRouteNavigator.openMyConsignmentList(context)
            }
        }
    }
}
