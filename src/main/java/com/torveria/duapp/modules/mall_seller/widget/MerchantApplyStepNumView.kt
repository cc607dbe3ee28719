/*
 * Shows one step's number over an oval background chosen by setStep: the grey oval for 0, the
 * current oval for 1, and the finished oval for any other value.
 */
package com.torveria.duapp.modules.mall_seller.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.torveria.duapp.modules.mall_seller.R

/**
 * @Description: 商家入驻申请步骤序号
 */
class MerchantApplyStepNumView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {


    fun setStep(status: Int) {
        when (status) {
            0 -> {
                setBackgroundResource(R.drawable.mall_apply_merchant_icon_oval_gray)
            }

            1 -> {

                setBackgroundResource(R.drawable.mall_apply_merchant_icon_oval_current)

            }

            else -> {

                // A finished step clears its number text, so only the finished oval shows. Going
                // back to 0 or 1 does not restore the text.
                text = ""

                setBackgroundResource(R.drawable.mall_apply_merchant_icon_oval_finish)
            }
        }
    }
}
