/*
 * Hosts the flash-delivery status layout as its single child and exposes a
 * LayoutSellerFlashDeliveryViewBinding built by hand in init. Callers fill in the icon and the
 * three text views through that binding. Construction fails with an exception if any of those
 * views is missing or the layout root is not a ConstraintLayout.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerFlashDeliveryViewBinding

class SellerFlashDeliveryStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set exactly once in init; its root is the inflated child, not this view.
     */
    val binding: LayoutSellerFlashDeliveryViewBinding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_seller_flash_delivery_view, this, false)
        addView(root)
        // Binds the required child views, failing on the first one that is missing
        binding = run {
            // Views are checked in the order icon, left tips, tip, title, and missingId moves
            // forward before each lookup, so a missing tvFlashTip with the first two present
            // reports tvFlashTip.
            var missingId = R.id.ifFlashTipIcon
            val ifFlashTipIcon = ViewBindings.findChildViewById<IconFontTextView>(root, R.id.ifFlashTipIcon)
            if (ifFlashTipIcon != null) {
                missingId = R.id.leftFlashTips
                val leftFlashTips = ViewBindings.findChildViewById<TextView>(root, R.id.leftFlashTips)
                if (leftFlashTips != null) {
                    missingId = R.id.tvFlashTip
                    val tvFlashTip = ViewBindings.findChildViewById<TextView>(root, R.id.tvFlashTip)
                    if (tvFlashTip != null) {
                        missingId = R.id.tvFlashTitle
                        val tvFlashTitle = ViewBindings.findChildViewById<TextView>(root, R.id.tvFlashTitle)
                        if (tvFlashTitle != null) {
                            // The cast throws ClassCastException if the layout root has another
                            // type.
                            return@run LayoutSellerFlashDeliveryViewBinding(
                                root as ConstraintLayout, ifFlashTipIcon, leftFlashTips, tvFlashTip, tvFlashTitle
                            )
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
