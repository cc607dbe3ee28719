/*
 * A single-line text label with fixed styling: 16dp tall with wrapping width, 9dp centred text in
 * a fixed colour, and 4dp side padding. Text that is too long is cut with an ellipsis at the end,
 * and the label sits on a drawable background.
 */
package com.torveria.duapp.modules.du_mall_common.widget.label

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.melnetec.seller.R
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils

class LabelViewV1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Layout params are set here so that an addView call without params keeps the 16dp height.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            DimenUtils.dpToPx(16)
        )
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
        setTextColor(Color.parseColor("#16A5AF"))
        gravity = Gravity.CENTER
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setPadding(
            DimenUtils.dpToPx(4f),
            0,
            DimenUtils.dpToPx(4f),
            0
        )
        setBackgroundResource(R.drawable.du_mall_common_dc_product_recommend_label_background)
    }

}
