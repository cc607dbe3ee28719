/*
 * Preconfigures the base switch with a fixed back selector drawable, a white 25dp thumb, a 300 ms
 * animation and a thumb range ratio of 1.7. Layouts using it therefore need no extra switch
 * attributes.
 */
package com.torveria.duapp.libs.du_finance_widgets.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.melnetec.seller.R
import com.kyleduo.switchbutton.SwitchButton
import app.display.ScreenUtils as DensityUtils2

/**
 * 开关按钮
 */
class FinanceSwitchButton @JvmOverloads constructor(
    sbContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): SwitchButton(sbContext, attrs, defStyleAttr) {

    init {
        setAnimationDuration(300)
        setBackDrawable(ContextCompat.getDrawable(sbContext, R.drawable.finance_selector_switch_setting_back))
        setThumbRangeRatio(1.7f)
        setThumbColorRes(R.color.duimall_white)

        setThumbRadius(50F)
        setThumbSize(DensityUtils2.dp2px(25), DensityUtils2.dp2px(25))
    }
}
