/*
 * Puts a debt's item name into a 14sp dark TextView with zero width, leaving its size to
 * fillLinearWeight; it is built as the first child of the horizontal row made by
 * DebtDetailRowLambda.
 */
package com.torveria.duapp.modules.du_mall_account.util

import android.graphics.Color
import android.widget.TextView
import com.torveria.duapp.libs.layout.dsl.helper.fillLinearWeight
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.modules.du_mall_account.model.DebtDetails

/**
 * 债务项名称
 */
internal class DebtItemNameLambda(
    private val details: DebtDetails
) : Function1<TextView, Unit> {
    override fun invoke(tvItemName: TextView) {
        tvItemName.layoutWidthHeight(0, -2)
        tvItemName.fillLinearWeight()
        tvItemName.textSize = 14f
        tvItemName.setTextColor(Color.parseColor("#14151A"))
        tvItemName.text = details.debtItemName
    }
}
