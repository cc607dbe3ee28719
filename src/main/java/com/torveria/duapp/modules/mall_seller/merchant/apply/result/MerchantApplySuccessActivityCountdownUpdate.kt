/*
 * Takes the remaining milliseconds, hides tvCountDown when the value is 0 or less, and writes
 * biddingTaskText, a space and the time into the view. Values up to one day show as HH:MM:SS;
 * larger values show days and hours, with unit text taken from string resources.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.result

import android.view.View
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.BiddingBtnModel
import java.util.Formatter
import java.util.Locale

class MerchantApplySuccessActivityCountdownUpdate(
    val activity: MerchantApplySuccessActivity,
    val model: BiddingBtnModel
) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        activity.binding.tvCountDown.visibility = if (p1 > 0) View.VISIBLE else View.GONE
        val l = p1
        val bidModel = model
        // Exactly 86,400,000 ms, one day, still uses the clock format and shows "24:00:00".
        if (l <= 86400000L) {
            //倒计时到1天之内
            val display = if (l <= 0L) {
                "00:00:00"
            } else {
                // Example: 3,725,000 ms gives 3,725 s and 62 min, shown as "01:02:05".
                val totalSeconds = l / 1000
                val totalMinutes = totalSeconds / 60
                Formatter(StringBuilder(), Locale.getDefault())
                    .format("%02d:%02d:%02d", totalMinutes / 60, totalMinutes % 60, totalSeconds % 60)
                    .toString()
            }
            ViewHelper.concatAndSetText(
                bidModel.biddingTaskText, " ", display,
                activity.binding.tvCountDown
            )
        } else {
            val display = if (l <= 0L) {
                ""
            } else {
                // Example: 90,000,000 ms gives 1 day with a remainder of 3,600,000 ms, which is 1
                // hour.
                val days = l / 86400000L
                val hours = l % 86400000L / 3600000L
                "$days${getStringRes(2131756255)}$hours${getStringRes(2131756271)}"
            }
            ViewHelper.concatAndSetText(
                bidModel.biddingTaskText, " ", display,
                activity.binding.tvCountDown
            )
        }
    }
}
