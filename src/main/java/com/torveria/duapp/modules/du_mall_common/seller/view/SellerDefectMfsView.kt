/*
 * Inflates a layout as this LinearLayout's only child and keeps a private helper that puts a brief
 * with a trailing arrow icon into the title text. The two callback fields are only stored here,
 * for callers to assign.
 */
package com.torveria.duapp.modules.du_mall_common.seller.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.databinding.ViewSellerDefectMfsBinding
import com.torveria.duapp.modules.du_mall_common.utils.CenterAlignImageSpan
import app.display.ScreenUtils

class SellerDefectMfsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot false returns the layout's own root rather than this view, so
     * the root can be added explicitly and then bound.
     */
    private val binding =
        LayoutInflater.from(context).inflate(R.layout.view_seller_defect_mfs, this, false).let {
            this.addView(it)
            ViewSellerDefectMfsBinding.bind(it)
        }

    var changeWhInvCallback: ((enable: Boolean) -> Unit)? = null
    var clickEvent: (() -> Unit)? = null

    // Shows the brief followed by a 12dp arrow icon
    private fun setSelfBrief(brief: String) {
        val spannable = SpannableStringBuilder()
        spannable.append("$brief   ")
        val imageSpan =
            CenterAlignImageSpan(this.context, R.drawable.seller_selfsupport_icon_right_arrow)
        imageSpan.bounds.set(0, 0, ScreenUtils.dp2px(12f), ScreenUtils.dp2px(12f));
        // Example: brief "abc" becomes "abc   " (length 6); the span covers indices 4 to 6, the
        // last two spaces, so index 3 stays a plain gap before the icon.
        spannable.setSpan(
            imageSpan,
            brief.length + 1,
            brief.length + 3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.titleText.text = spannable
    }

}
