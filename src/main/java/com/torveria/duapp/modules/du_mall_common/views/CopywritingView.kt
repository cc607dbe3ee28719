/*
 * Inflates a layout into this FrameLayout and wraps it in a ViewCopywritingV2Binding, checking by
 * hand that the required children exist. Lookups run in a fixed order: the arrow, then the image,
 * then the marquee text. The first one that is missing is named in a thrown NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_common.databinding.ViewCopywritingV2Binding
import com.torveria.duapp.modules.du_mall_common.model.CopywritingModelDetail
import com.torveria.duapp.modules.du_mall_common.widget.MarqueeTextView

class CopywritingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var contentClick: ((CopywritingModelDetail) -> Unit)? = null

    val binding: ViewCopywritingV2Binding

    init {
        // Inflating with this view as parent but attachToRoot false lets the layout's root params
        // be built for a FrameLayout before addView attaches it.
        val root = LayoutInflater.from(context).inflate(
            R.layout.view_copywriting_v2, this, false
        )
        addView(root)
        // id of the first required child that is missing, for the error message
        var missingId = R.id.if_arrow
        val arrow = ViewBindings.findChildViewById<IconFontTextView>(root, R.id.if_arrow)
        var marqueeText: MarqueeTextView? = null
        if (arrow != null) {
            missingId = R.id.if_tv
            // The ImageView is only checked for presence and is not passed to the binding.
            if (ViewBindings.findChildViewById<ImageView>(root, R.id.if_tv) != null) {
                missingId = R.id.marqueeText
                marqueeText = ViewBindings.findChildViewById(root, R.id.marqueeText)
            }
        }
        if (arrow == null || marqueeText == null) {
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The cast throws if the layout's root is not a ConstraintLayout.
        binding = ViewCopywritingV2Binding(root as ConstraintLayout, arrow, marqueeText)
    }
}
