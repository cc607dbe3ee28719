/*
 * Inflates the wallet gift info block into this frame and looks up fourteen child views by id,
 * throwing NullPointerException with the resource name of the first one that is absent. Seven of
 * those views, plus the root cast to ConstraintLayout, go straight into the
 * LayoutWalletGiftInfoBinding constructor. Callers reach that binding through getViewBinding once
 * construction has finished. All checks run inside init, so a mismatched layout stops the view
 * from being created at all.
 */
package com.torveria.duapp.modules.du_mall_account.view.wallet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_account.databinding.LayoutWalletGiftInfoBinding

class WalletGiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds only the root and the seven views later code needs; the other lookups only confirm
     * that those views are present.
     */
    private val binding: LayoutWalletGiftInfoBinding

    /**
     * Returns the same binding instance on every call, so the views it exposes are the live
     * children of this frame.
     */
    fun getViewBinding(): LayoutWalletGiftInfoBinding = binding

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_wallet_gift_info, this, false
        )
        addView(view)
        // The inflated layout must contain every required child view
        val clickAreaGet = ViewBindings.findChildViewById<View>(view, R.id.clickAreaGet)
            ?: missingView(view, R.id.clickAreaGet)
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            ?: missingView(view, R.id.divider)
        ViewBindings.findChildViewById<WalletGiftCardItemView>(view, R.id.giftCardItemGet)
            ?: missingView(view, R.id.giftCardItemGet)
        // The cast sits between lookups, so a root that is not a ConstraintLayout throws
        // ClassCastException only after the first three ids have been found.
        val layout = view as ConstraintLayout
        ViewBindings.findChildViewById<ImageView>(view, R.id.ivGiftMoneyArrow)
            ?: missingView(view, R.id.ivGiftMoneyArrow)
        ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivIcon)
            ?: missingView(view, R.id.ivIcon)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.llGiftCardItemGive)
            ?: missingView(view, R.id.llGiftCardItemGive)
        ViewBindings.findChildViewById<Space>(view, R.id.spaceGiftBottom)
            ?: missingView(view, R.id.spaceGiftBottom)
        val tvGiftBuyBtn = ViewBindings.findChildViewById<ShapeTextView>(view, R.id.tv_gift_buy_btn)
            ?: missingView(view, R.id.tv_gift_buy_btn)
        ViewBindings.findChildViewById<ShapeTextView>(view, R.id.tv_gift_desc)
            ?: missingView(view, R.id.tv_gift_desc)
        val tvGiftMarkingLabel = ViewBindings.findChildViewById<TextView>(view, R.id.tvGiftMarkingLabel)
            ?: missingView(view, R.id.tvGiftMarkingLabel)
        ViewBindings.findChildViewById<ShapeTextView>(view, R.id.tvGiftMarkingLabel2)
            ?: missingView(view, R.id.tvGiftMarkingLabel2)
        val tvGiftTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_gift_title)
            ?: missingView(view, R.id.tv_gift_title)
        val tvGiveCountTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvGiveCountTitle)
            ?: missingView(view, R.id.tvGiveCountTitle)
        val tvGiveToDetail = ViewBindings.findChildViewById<TextView>(view, R.id.tvGiveToDetail)
            ?: missingView(view, R.id.tvGiveToDetail)
        // Arguments are positional, so their order here has to match the constructor's parameter
        // order; swapping two views of the same type would compile but bind the wrong widgets.
        binding = LayoutWalletGiftInfoBinding(
            layout, clickAreaGet, divider, tvGiftBuyBtn,
            tvGiftMarkingLabel, tvGiftTitle, tvGiveCountTitle, tvGiveToDetail
        )
    }

    /**
     * getResourceName itself throws if the id is unknown to the resources, so that exception can
     * replace the NullPointerException message.
     */
    private fun missingView(root: View, id: Int): Nothing {
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
