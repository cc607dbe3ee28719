/*
 * Holds an account's balance figures, with amounts in hundredths of a unit, and derives withdrawal
 * limits from them. The withdrawable amount and the most restrictive limit both come from the same
 * four figures: available balance, single-withdrawal quota, and daily and monthly availability.
 * For the limit, each figure is turned into a labelled, display-formatted entry.
 */
package com.torveria.duapp.modules.du_mall_account.model

import com.torveria.duapp.modules.du_mall_account.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.min

data class MaBalanceDetailModel(
    val availableBal: Long = 0L,
    val freezeBal: Long = 0L,
    val singleMaxQuota: Long = 0L,
    val dailyAvailableBal: Long = 0L,
    val monthlyAvailableBal: Long = 0L,
    val status: Int = 0,
    val showTaxTrailCal: Boolean = false,
    val protocol: MallExtractProtocol? = null,
) {
    /**
     * The smallest of the four limits. For example, available 50000, single 20000, daily 30000 and
     * monthly 100000 gives 20000.
     */
    val availableWithDrawBal: Long
        get() = min(
            min(
                min(
                    availableBal,
                    singleMaxQuota
                ), dailyAvailableBal
            ), monthlyAvailableBal
        )

    /**
     * On a tie, minByOrNull keeps the first smallest entry, so available balance wins over the
     * quotas because it is added first. In practice this is never null, since the list always
     * holds four entries.
     */
    val minBalanceQuotaInfoModel: MaBalanceQuotaInfoModel?
        get() = generateBalanceQuotaInfoList().minByOrNull {
            it.value
        }

    /**
     * Counts the frozen amount, which availableWithDrawBal leaves out.
     */
    val balance: Long
        get() = freezeBal + availableBal

    /**
     * Rebuilt on every call, so labels use the string resources current at that time. Each label
     * is the resource text followed by the formatted amount.
     */
    private fun generateBalanceQuotaInfoList(): List<MaBalanceQuotaInfoModel> {
        return arrayListOf<MaBalanceQuotaInfoModel>().apply {
            add(
                MaBalanceQuotaInfoModel(MaBalanceQuotaType.BALANCE_QUOTA_TYPE_AVAILABLE_BAL.type,
                    availableBal,
                    String.format(
                        "${R.string.mall_account_extract_limit_balance.getStringRes()}%s",
                        getFormatDouble(availableBal)

                    )))
            add(
                MaBalanceQuotaInfoModel(MaBalanceQuotaType.BALANCE_QUOTA_TYPE_SINGLE_MAX_QUOTA.type,
                    singleMaxQuota,
                    String.format(
                        "${R.string.mall_account_extract_limit_single_max_quota.getStringRes()}%s",
                        getFormatDouble(singleMaxQuota)

                    )))
            add(
                MaBalanceQuotaInfoModel(MaBalanceQuotaType.BALANCE_QUOTA_TYPE_DAILY_AVAILABLE_BAL.type,
                    dailyAvailableBal,
                    String.format(
                        "${R.string.mall_account_extract_limit_daily_available_bal.getStringRes()}%s",
                        getFormatDouble(dailyAvailableBal)

                    )))
            add(
                MaBalanceQuotaInfoModel(MaBalanceQuotaType.BALANCE_QUOTA_TYPE_MONTHLY_AVAILABLE_BAL.type,
                    monthlyAvailableBal,
                    String.format(
                        "${R.string.mall_account_extract_limit_monthly_available_bal.getStringRes()}%s",
                        getFormatDouble(monthlyAvailableBal)

                    )))
        }
    }

    /**
     * Shifts two decimal places and groups thousands: 123456 becomes "1,234.56", 150 becomes "1.5"
     * and 100 becomes "1", since ## drops trailing zeros. Chinese symbols fix the separators to
     * comma and dot whatever the device locale.
     */
    private fun getFormatDouble(bal: Long): String {
        val decimal = BigDecimal.valueOf(bal).movePointLeft(2)
        return (DecimalFormat(",##0.##", DecimalFormatSymbols(Locale.CHINA))
            .format(decimal))
    }
}
