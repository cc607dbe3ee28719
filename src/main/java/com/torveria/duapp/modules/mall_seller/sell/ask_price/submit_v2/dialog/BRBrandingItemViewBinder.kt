/*
 * Builds the view binding for a branding item view. Invoking it inflates the item layout with that
 * view as parent and adds the result as a child. It then looks up every required child by ID and
 * passes the views it finds to the binding's constructor. Each call inflates and adds a new copy
 * of the layout, so calling it twice leaves two copies inside the view. The first required child
 * that is not found ends the build with a NullPointerException carrying that ID's resource name.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.melnetec.seller.R
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.views.WatermarkView
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.mall_seller.databinding.ItemWbsBuyerRightsBrandingBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.DistinguishCertifiedSecureRecognitionView

internal class BRBrandingItemViewBinder(
    val view: WBSServiceBrandingDialog.BRBrandingItemView
) : () -> ItemWbsBuyerRightsBrandingBinding {

    override fun invoke(): ItemWbsBuyerRightsBrandingBinding {
        val itemView = view
        // With attachToRoot false, the inflater uses itemView only to build layout params for the
        // root. It returns the inflated root itself rather than itemView, which is why the root is
        // added by hand on the next line and cast to FrameLayout at the end.
        val inflate = LayoutInflater.from(itemView.context).inflate(2131493697, itemView, false)
        itemView.addView(inflate)

        // Error for the first required child missing from the inflated layout
        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))

        // Lookups run in this fixed order and each one throws on a null result, so when several
        // IDs are absent only the first is reported. The local names do not match the IDs they
        // read (itemBg comes from line1, for example), so track views by ID when editing.
        val itemBg = ViewBindings.findChildViewById<View>(inflate, R.id.line1)
            ?: throw missingView(R.id.line1)
        val itemCertifiedDivider = ViewBindings.findChildViewById<View>(inflate, R.id.line2)
            ?: throw missingView(R.id.line2)
        val itemDivider = ViewBindings.findChildViewById<View>(inflate, R.id.line3)
            ?: throw missingView(R.id.line3)
        val itemImage = ViewBindings.findChildViewById<DuImageLoaderView>(inflate, R.id.mallBrand)
            ?: throw missingView(R.id.mallBrand)
        val itemRecognitionView = ViewBindings.findChildViewById<DistinguishCertifiedSecureRecognitionView>(inflate, R.id.secureSealView)
            ?: throw missingView(R.id.secureSealView)
        val itemRecordBrand = ViewBindings.findChildViewById<TextView>(inflate, R.id.tvBrandDesc)
            ?: throw missingView(R.id.tvBrandDesc)
        val itemRecordContent = ViewBindings.findChildViewById<TextView>(inflate, R.id.tvBrandTitle)
            ?: throw missingView(R.id.tvBrandTitle)
        ViewBindings.findChildViewById<DuIconsTextView>(inflate, R.id.itemRecordEnter)
            ?: throw missingView(R.id.itemRecordEnter)
        val itemRecordImg = ViewBindings.findChildViewById<DuImageLoaderView>(inflate, R.id.tvLeftDesc)
            ?: throw missingView(R.id.tvLeftDesc)
        val itemRecordResult = ViewBindings.findChildViewById<DuImageLoaderView>(inflate, R.id.tvRightDesc)
            ?: throw missingView(R.id.tvRightDesc)
        val itemRecordTitle = ViewBindings.findChildViewById<TextView>(inflate, R.id.tvRightText)
            ?: throw missingView(R.id.tvRightText)
        val itemServerList = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.ui1)
            ?: throw missingView(R.id.ui1)
        val itemServerList2 = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.ui2)
            ?: throw missingView(R.id.ui2)
        val itemTopArrow = ViewBindings.findChildViewById<IconFontTextView>(inflate, R.id.uiIcon)
            ?: throw missingView(R.id.uiIcon)
        val itemTopContent = ViewBindings.findChildViewById<DuImageLoaderView>(inflate, R.id.uiRightIcon)
            ?: throw missingView(R.id.uiRightIcon)
        val itemTopIcon = ViewBindings.findChildViewById<DuImageLoaderView>(inflate, R.id.uiRightIcon1)
            ?: throw missingView(R.id.uiRightIcon1)
        val layBrandAuthall2 = ViewBindings.findChildViewById<ConstraintLayout>(inflate, R.id.uiTab0)
            ?: throw missingView(R.id.uiTab0)
        val layRecord = ViewBindings.findChildViewById<ConstraintLayout>(inflate, R.id.uiTab2)
            ?: throw missingView(R.id.uiTab2)
        ViewBindings.findChildViewById<ConstraintLayout>(inflate, R.id.layRecordTitle)
            ?: throw missingView(R.id.layRecordTitle)
        val layTopView = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.utImage)
            ?: throw missingView(R.id.utImage)
        ViewBindings.findChildViewById<WatermarkView>(inflate, R.id.waterMarkView)
            ?: throw missingView(R.id.waterMarkView)
        // The constructor takes the views by position, so this argument order must match its
        // parameter order. Swapping two views of the same type, such as two DuImageLoaderView
        // ones, would still compile but bind the wrong widgets. The cast throws ClassCastException
        // if the layout root is not a FrameLayout.
        return ItemWbsBuyerRightsBrandingBinding(
            inflate as FrameLayout, itemBg, itemCertifiedDivider, itemDivider, itemImage, itemRecognitionView,
            itemRecordBrand, itemRecordContent, itemRecordImg, itemRecordResult, itemRecordTitle,
            itemServerList, itemServerList2, itemTopArrow, itemTopContent, itemTopIcon,
            layBrandAuthall2, layRecord, layTopView
        )
    }
}
