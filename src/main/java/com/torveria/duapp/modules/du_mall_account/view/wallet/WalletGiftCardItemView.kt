/*
 * Inflates the gift card info row into this frame and checks at construction that its arrow image,
 * count text and money text exist. A layout that lacks one of them fails here rather than later.
 */
package com.torveria.duapp.modules.du_mall_account.view.wallet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.widget.font.FontText

class WalletGiftCardItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // Passing this as parent with attachToRoot false lets the root's layout params resolve
        // against the frame before addView attaches it.
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_wallet_gift_card_info_item, this, false
        )
        addView(view)
        // The inflated layout must contain every required child view
        ViewBindings.findChildViewById<ImageView>(view, R.id.ivGiftMoneyArrow)
            ?: missingView(view, R.id.ivGiftMoneyArrow)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_gift_count)
            ?: missingView(view, R.id.tv_gift_count)
        ViewBindings.findChildViewById<FontText>(view, R.id.tv_gift_money)
            ?: missingView(view, R.id.tv_gift_money)
        view as ConstraintLayout
    }

    /**
     * Returns Nothing, so each elvis branch keeps a non-null type, and the message names the id by
     * its full resource name.
     */
    private fun missingView(root: View, id: Int): Nothing {
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
