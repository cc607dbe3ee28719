/*
 * A horizontal row that inflates a tips layout into itself and checks that the icon and text views
 * exist. If either is missing, it throws a NullPointerException naming the missing ID; otherwise
 * it wraps both views in a binding. showTips loads an image URL and text into them.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutSellTipsViewBinding

class MallSellTipsView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutSellTipsViewBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_sell_tips_view, this)
        var ivTips: DuImageLoaderView? = null
        var tvTips: TextView? = null
        ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivTips).apply {
            this ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.ivTips)))
            ivTips = this as DuImageLoaderView
        }
        ViewBindings.findChildViewById<TextView>(view, R.id.tvTips).apply{
            this ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.tvTips)))
            tvTips = this as TextView
        }
        // The binding is built directly from this view and the two children found above.
        binding = LayoutSellTipsViewBinding(this, ivTips!!, tvTips!!)

        orientation = HORIZONTAL
    }

    fun showTips(url: String?, text: String) {
        // Both a non-empty URL and non-empty text are required. Otherwise the view is hidden, and
        // the previous image and text stay as they were.
        this.isVisible = !url.isNullOrEmpty() && text.isNotEmpty()
        if (isVisible) {
            binding.iconImage.loadUrl(url).start()
            binding.tipsText.text = text
        }
    }

}
