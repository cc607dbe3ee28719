/*
 * Builds the content of a bid-limit dialog by inflating du_seller_upload_bid_limit into this
 * FrameLayout. At construction it checks that the image and both text views exist, and keeps no
 * references to them.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView

class SellerBidLimitDialogContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {

    init {
        // Passing this as the parent without attaching lets the root get FrameLayout layout params
        // before addView.
        val inflate = LayoutInflater.from(context).inflate(R.layout.du_seller_upload_bid_limit, this, false)
        addView(inflate)
        // Checks the required child views, failing on the first one that is missing
        run {
            // missingId always holds the ID being tested, so if imgWantSell is found but
            // tv_content is not, the exception names tv_content.
            var missingId = R.id.imgWantSell
            if (ViewBindings.findChildViewById<DuImageLoaderView>(inflate, R.id.imgWantSell) != null) {
                missingId = R.id.tv_content
                if (ViewBindings.findChildViewById<TextView>(inflate, R.id.tv_content) != null) {
                    missingId = R.id.tvWantSell
                    if (ViewBindings.findChildViewById<TextView>(inflate, R.id.tvWantSell) != null) {
                        // The cast throws ClassCastException if the layout root is not a
                        // ConstraintLayout.
                        inflate as ConstraintLayout
                        return@run
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
        }

    }

}
