/*
 * Styles one step's label from setStep. Status 0 gives the plain default typeface in grey, 1 gives
 * bold in the current colour, and any other value gives bold in the lighter finished colour.
 */
package com.torveria.duapp.modules.mall_seller.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.torveria.duapp.modules.mall_seller.R

/**
 * @Description: 商家入驻申请步骤文案
 */
class MerchantApplyStepTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {


    fun setStep(status: Int) {

        val colorId: Int
        val typeface: Typeface

        when (status) {

            0 -> {
                typeface = Typeface.DEFAULT
                colorId = R.color.color_a0a0af
            }

            1 -> {
                typeface = Typeface.DEFAULT_BOLD
                colorId = R.color.color_01c2c3
            }

            else -> {
                typeface = Typeface.DEFAULT_BOLD
                colorId = R.color.color_a2e6e8
            }
        }
        this.typeface = typeface
        // The typeface is already applied at this point. If the resources lookup yields null, the
        // method returns before setting the colour, so the previous text colour stays.
        setTextColor(context?.resources?.getColor(colorId) ?: return)
    }


}
