/*
 * Fills the amount field with the full available balance and moves the cursor to its end.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.view.View
import com.torveria.duapp.common.utils.StringUtils

internal class MallCashExtractActivityInitClick4(val activity: MallCashExtractActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        // getAvailableBalance is in fen, so 12345 becomes 123.45 before formatting.
        val amountStr = activity.run { StringUtils.formatAmount(getAvailableBalance().toDouble() / 100L) }
        activity.binding.etExtractAmount.setText(amountStr)
        // setSelection past the text length throws, so the cursor moves only when the field kept
        // the whole string.
        if (activity.binding.etExtractAmount.text?.toString()?.length
            == amountStr.length
        ) {
            activity.binding.etExtractAmount.setSelection(amountStr.length)
        }
    }
}
