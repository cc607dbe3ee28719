/*
 * Builds a LinearLayout from its own layout and keeps a private helper that writes a brief plus a
 * 12dp right arrow into the description text. The single callback field is only stored here.
 */
package com.torveria.duapp.modules.du_mall_common.seller.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.databinding.ViewSellerDefectMfsV2Binding
import com.torveria.duapp.modules.du_mall_common.utils.CenterAlignImageSpan
import app.display.ScreenUtils

class SellerDefectMfsViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The root from an unattached inflate is added to this view first and then handed to the
     * binding, so the binding wraps the layout root and not this view.
     */
    private val binding =
        LayoutInflater.from(context).inflate(R.layout.view_seller_defect_mfs_v2, this, false).let {
            this.addView(it)
            ViewSellerDefectMfsV2Binding.bind(it)
        }

    var changeWhInvCallback: ((enable: Boolean) -> Unit)? = null

    // Shows the brief followed by a 12dp arrow icon
    private fun setSelfBrief(brief: String) {
        val spannable = SpannableStringBuilder()
        spannable.append("$brief   ")
        val imageSpan =
            CenterAlignImageSpan(this.context, R.drawable.seller_selfsupport_icon_right_arrow)
        imageSpan.bounds.set(0, 0, ScreenUtils.dp2px(12f), ScreenUtils.dp2px(12f));
        // The span starts one character past the brief and ends two later. For a 5-character brief
        // in an 8-character string, it covers indices 6 to 8, the final two spaces.
        spannable.setSpan(
            imageSpan,
            brief.length + 1,
            brief.length + 3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvDesc.text = spannable
    }

}
