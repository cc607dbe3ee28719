/*
 * Cashier row that only supplies R.layout.layout_cc_divider_gray_8 through getLayoutId. It adds no
 * data handling or state of its own on top of CcCardView.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.util.AttributeSet
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.model.CcGrayDivider8Model

class CcGrayDivider8View  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CcCardView<CcGrayDivider8Model>(context, attrs, defStyleAttr) {

    override fun getLayoutId(): Int {
        return R.layout.layout_cc_divider_gray_8
    }
}
