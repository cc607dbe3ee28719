/*
 * Writes a debt's amount into a wrap-content 14sp TextView, reading the stored value as hundredths
 * of the shown unit.
 */
package com.torveria.duapp.modules.du_mall_account.util

import android.graphics.Color
import android.widget.TextView
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.modules.du_mall_account.model.DebtDetails
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 债务金额
 */
internal class DebtAmountLambda(
    private val details: DebtDetails
) : Function1<TextView, Unit> {
    override fun invoke(tvAmount: TextView) {
        tvAmount.layoutWidthHeight(-2, -2)
        tvAmount.textSize = 14f
        tvAmount.setTextColor(Color.parseColor("#14151A"))
        // Moving the point two places and formatting with ",##0.##" groups thousands and drops
        // trailing zeros: 123450 becomes "1,234.5" and 100 becomes "1".
        BigDecimal.valueOf(details.debtAmount).movePointLeft(2).let { price ->
            DecimalFormat(",##0.##", DecimalFormatSymbols(Locale.CHINA)).format(price)
        }.let {
            tvAmount.text = it
        }
    }

}
