/*
 * Holds a LinearLayout that inflates its own layout and keeps a private helper that writes a brief
 * with a small arrow icon into the description text. infoClick and changeWhInvCallback are only
 * stored here.
 */
package com.torveria.duapp.modules.du_mall_common.seller.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutSellerGoodsFlowInfoBinding
import com.torveria.duapp.modules.du_mall_common.utils.CenterAlignImageSpan
import app.display.ScreenUtils

class SellerGoodsFlowInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing false to inflate returns the inflated root, which is then attached with addView and
     * bound, so the binding wraps the layout root.
     */
    private val binding =
        LayoutInflater.from(context).inflate(R.layout.layout_seller_goods_flow_info, this, false).let {
            this.addView(it)
            LayoutSellerGoodsFlowInfoBinding.bind(it)
        }

    var infoClick: (() -> Unit)? = null
    var changeWhInvCallback: ((enable: Boolean) -> Unit)? = null

    // Shows the brief followed by a 12dp arrow icon
    private fun setSelfBrief(brief: String) {
        val spannable = SpannableStringBuilder()
        spannable.append("$brief   ")
        val imageSpan =
            CenterAlignImageSpan(this.context, R.drawable.seller_selfsupport_icon_right_arrow)
        imageSpan.bounds.set(0, 0, ScreenUtils.dp2px(12f), ScreenUtils.dp2px(12f));
        // Three spaces are appended and the span covers the last two. A 2-character brief "ok"
        // gives "ok   ", with the icon span on indices 3 to 5.
        spannable.setSpan(
            imageSpan,
            brief.length + 1,
            brief.length + 3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvDesc.text = spannable
    }
}
