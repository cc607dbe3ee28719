/*
 * Displays a deposit bid hint strip with an icon, a partly highlighted hint text and an action
 * button. The constructor inflates and binds the layout, then sets this view's own full-width
 * size, page background, side and top padding, and starts loading a fixed icon. updateData fills
 * the text and button from a ConsignTextInfo and replaces the button's click action, which follows
 * the given link or else falls back to the consignment list.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.display.ScreenUtils
import app.router.RouterHelper
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.model.ConsignTextInfo
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.seller.SellerResourceUrls
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerSelectSkuBidHintBinding

class SellerSelectSkuBidHintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutSellerSelectSkuBidHintBinding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_seller_select_sku_bid_hint, this, false)
        addView(root)
        // bidHintLayout is only checked for presence and is not passed to the binding.
        if (ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.bidHintLayout) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.bidHintLayout)
            )
        }
        val btnBidNow = ViewBindings.findChildViewById<TextView>(root, R.id.btnBidNow)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btnBidNow))
        val iconHint = ViewBindings.findChildViewById<DuImageLoaderView>(root, R.id.iconHint)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.iconHint))
        val tvBidHint = ViewBindings.findChildViewById<TextView>(root, R.id.tvBidHint)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tvBidHint))
        binding = LayoutSellerSelectSkuBidHintBinding(btnBidNow, tvBidHint, root as ConstraintLayout, iconHint)
        // Setting layoutParams here gives a default MATCH_PARENT width and WRAP_CONTENT height; a
        // parent that adds this view with its own params replaces them.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(ContextCompat.getColor(context, R.color.DS_BG_PG))
        // Padding is 20dp left and right, 16dp top and none at the bottom.
        setPadding(
            ScreenUtils.dpToPx(20f),
            ScreenUtils.dpToPx(16),
            ScreenUtils.dpToPx(20f),
            0,
        )
        iconHint.loadUrl(SellerResourceUrls.SellerImageUrls.depositBidHintIcon).start()
    }

    fun updateData(info: ConsignTextInfo) {

        // Only one span is rendered: info.highlightLength characters from info.startIndex, in bold
        // dark text; for example, startIndex 3 and highlightLength 4 style characters 3 to 6.
        TextHyperlinkHelper.renderLegacy(
            binding.tvBidHint, info.text, listOf(
                TextHyperlinkModel(
                    startIndex = info.startIndex,
                    length = info.highlightLength,
                    color = "#14151A",
                    boldText = true,
                )
            ), null
        )

        binding.btnBidNow.text = info.buttonText

        // Each call sets a new listener, so a click always uses the info from the latest call.
        binding.btnBidNow.setDefaultClickListener {
            // A null or empty linkUrl reaches the trailing lambda, which is invoked at once to
            // open the consignment list instead.
            info.linkUrl?.takeIf { it.isNotEmpty() }?.let { url -> RouterHelper.openUrlWithBundle(context, url, null) } ?: {
                MallRouteNavigator.openMyConsignmentList(context)
            }()
        }
    }
}
