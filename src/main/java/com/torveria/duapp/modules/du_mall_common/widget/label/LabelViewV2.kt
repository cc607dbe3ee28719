/*
 * A horizontal label row, inflated from layout_label_v2, that shows a title and a description in
 * its two text views on a 16dp tall background.
 */
package com.torveria.duapp.modules.du_mall_common.widget.label

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutLabelV2Binding
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils

class LabelViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * binding is declared before the init block, so the layout is inflated into this view before
     * the orientation and background are set.
     */
    private val binding: LayoutLabelV2Binding = LayoutLabelV2Binding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_label_v2, this, true)
    )

    /**
     * The initial empty value is stored without running the setter, so tvTitle keeps the layout's
     * own text until title is first assigned. The same holds for desc.
     */
    var title: String = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    var desc: String = ""
        set(value) {
            field = value
            binding.tvDesc.text = value
        }


    init {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, DimenUtils.dpToPx(16)
        )
        orientation = HORIZONTAL
        setBackgroundResource(R.drawable.du_mall_common_product_recommend_label_v2_bg)
        gravity = Gravity.CENTER_VERTICAL
    }
}
