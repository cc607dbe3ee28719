/*
 * Builds a FrameLayout that inflates the pre-sold bid icon layout at construction and adds it as a
 * child. Construction fails with a NullPointerException naming the resource when either required
 * child view is absent.
 */
package com.torveria.duapp.modules.du_mall_common.seller.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView

class BidGuideIconView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {
    init {
        // The layout is inflated with attachToRoot false, so the layout root is returned and then
        // added here explicitly.
        val view = LayoutInflater.from(context).inflate(R.layout.include_pre_sold_bid_icon, this, false).also {
            addView(it)
        }
        // The inflated layout must contain both the icon and its description
        val missingId = when {
            // Checks run in this order, so when both views are missing only guideIcon is reported.
            ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.guideIcon) == null -> R.id.guideIcon
            ViewBindings.findChildViewById<TextView>(view, R.id.guideIconDesc) == null -> R.id.guideIconDesc
            else -> 0
        }
        if (missingId != 0) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Throws a ClassCastException if the layout root is not a ShapeLinearLayout.
        view as ShapeLinearLayout
    }
}
