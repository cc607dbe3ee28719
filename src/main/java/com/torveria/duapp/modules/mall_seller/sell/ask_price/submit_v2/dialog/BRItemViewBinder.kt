/*
 * Builds the view binding for a detail item view. Invoking it inflates the item layout with that
 * view as parent and adds it as a child. It then requires each listed child by ID and wraps the
 * views in ItemWbsBuyerRightsV4Binding. The first missing child throws a NullPointerException
 * naming its resource.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog

import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.melnetec.seller.R
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.mall_seller.databinding.ItemWbsBuyerRightsV4Binding

internal class BRItemViewBinder(
    val view: WBSServiceBrandingDialog.BRItemView
) : () -> ItemWbsBuyerRightsV4Binding {

    override fun invoke(): ItemWbsBuyerRightsV4Binding {
        val itemView = view
        // Because attachToRoot is false, this returns the layout root itself, and the next line
        // attaches it. Each invoke therefore adds another copy to itemView.
        val inflate = LayoutInflater.from(itemView.context).inflate(2131493698, itemView, false)
        itemView.addView(inflate)

        // Error for the first required child missing from the inflated layout
        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))

        val itemContent = ViewBindings.findChildViewById<TextView>(inflate, R.id.itemContent)
            ?: throw missingView(R.id.itemContent)
        val itemIcon = ViewBindings.findChildViewById<DuImageLoaderView>(inflate, R.id.itemIcon)
            ?: throw missingView(R.id.itemIcon)
        val itemTitle = ViewBindings.findChildViewById<TextView>(inflate, R.id.itemTitle)
            ?: throw missingView(R.id.itemTitle)
        // The arrowIcon view fills the binding slot named itemTitleRight. Argument position, not
        // names, decides where each view lands.
        val itemTitleRight = ViewBindings.findChildViewById<IconFontTextView>(inflate, R.id.arrowIcon)
            ?: throw missingView(R.id.arrowIcon)
        ViewBindings.findChildViewById<DuImageLoaderView>(inflate, R.id.rightIcon)
            ?: throw missingView(R.id.rightIcon)
        // The cast requires the inflated root to be a ConstraintLayout. Any other root type throws
        // ClassCastException.
        return ItemWbsBuyerRightsV4Binding(inflate as ConstraintLayout, itemContent, itemIcon, itemTitle, itemTitleRight)
    }
}
