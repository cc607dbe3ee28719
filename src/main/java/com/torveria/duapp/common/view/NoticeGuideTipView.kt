/*
 * A FrameLayout that inflates the notice tip layout as a single ConstraintLayout child and builds
 * its binding by hand. Each required child view is looked up in turn, and construction throws if
 * one is absent. contentView exposes the inflated root.
 */
package com.torveria.duapp.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.widget.databinding.LayoutViewNoticeGuideTipsBinding

class NoticeGuideTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutViewNoticeGuideTipsBinding
    val contentView: ConstraintLayout by lazy { binding.contentLayout }

    var onRedirectClick: (() -> Unit)? = null
    var onCloseClick: (() -> Unit)? = null

    init {

        // Layout resource of LayoutViewNoticeGuideTipsBinding
        val temp = LayoutInflater.from(context).inflate(2131494297, this, false)
        addView(temp)
        val root = temp as ConstraintLayout
        var missingId = R.id.ivClose
        var tvContent: TextView? = null
        var tvRedirect: TextView? = null
        // Each check runs only if the previous one found its view, so missingId names the first
        // absent view. ivClose and ivIcon are only checked for presence; the binding receives root
        // twice plus the two TextViews.
        if (ViewBindings.findChildViewById<ImageView>(temp, R.id.ivClose) != null) {
            missingId = R.id.ivIcon
            if (ViewBindings.findChildViewById<ImageView>(temp, R.id.ivIcon) != null) {
                missingId = R.id.tvContent
                tvContent = ViewBindings.findChildViewById(temp, R.id.tvContent)
                if (tvContent != null) {
                    missingId = R.id.tvRedirect
                    tvRedirect = ViewBindings.findChildViewById(temp, R.id.tvRedirect)
                }
            }
        }
        if (tvContent == null || tvRedirect == null) {
            val resourceName = temp.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = LayoutViewNoticeGuideTipsBinding(root, root, tvContent, tvRedirect)

    }
}
