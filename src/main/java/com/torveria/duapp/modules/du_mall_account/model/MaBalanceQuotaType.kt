/*
 * Names the four withdrawal limits, pairing the key string stored in MaBalanceQuotaInfoModel with
 * a display label.
 */
package com.torveria.duapp.modules.du_mall_account.model

import com.torveria.duapp.modules.du_mall_account.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

/**
 * desc is resolved once, when the enum is first loaded, so it keeps the language active at that
 * moment.
 */
enum class MaBalanceQuotaType(val type: String, val desc: String) {
    BALANCE_QUOTA_TYPE_AVAILABLE_BAL(
        "availableBal",
        R.string.mall_account_extract_type_balance.getStringRes()
    ),
    BALANCE_QUOTA_TYPE_SINGLE_MAX_QUOTA(
        "singleMaxQuota",
        R.string.mall_account_extract_type_single_max_quota.getStringRes()
    ),
    BALANCE_QUOTA_TYPE_DAILY_AVAILABLE_BAL(
        "dailyAvailableBal",
        R.string.mall_account_extract_type_daily_available_bal.getStringRes()
    ),
    BALANCE_QUOTA_TYPE_MONTHLY_AVAILABLE_BAL(
        "monthlyAvailableBal",
        R.string.mall_account_extract_type_daily_available_bal.getStringRes()
    )
}
