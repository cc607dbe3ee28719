/*
 * Inflates the consumer tag layout into this FrameLayout and checks, during construction, that
 * both ic_arrow and tv_tag exist. It throws a NullPointerException naming the missing ID, and
 * ic_arrow is checked first.
 */
package com.torveria.duapp.modules.du_mall_account.view.wallet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout

class ConsumerTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // attachToRoot is false and the view is added by hand, so the layout's own root becomes a
        // child of this FrameLayout.
        val view = LayoutInflater.from(context).inflate(
            R.layout.du_mall_account_layout_view_consumer_tag, this, false
        ).apply { addView(this) }
        // The inflated layout must contain both the arrow icon and the tag text
        val missingId = when {
            ViewBindings.findChildViewById<ImageView>(view, R.id.ic_arrow) == null -> R.id.ic_arrow
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_tag) == null -> R.id.tv_tag
            else -> null
        }
        if (missingId != null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        // This cast throws ClassCastException when the layout root is not a ShapeLinearLayout, and
        // it runs only after both child IDs have been found.
        view as ShapeLinearLayout
    }
}
