/*
 * Parcelable tab model whose grouping code picks the recharge kind used when an order is created.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectTab(
    val tabId: String? = null,
    val tabName: String? = null,
    val tabComment: String? = null,
    val tabType: String? = null,
    val subTabList: List<RechargeOption>? = null,
    val rechargeCouponInfo: RechargeCouponInfo? = null,
    //分组：0-账单充值，6-流量充值
    val grouping: Int
) : Parcelable {

    //创单类型：流量充值是2，其他是1
    fun getCreateOrderType(): Int {
        // Example: grouping 6 gives 2, while grouping 0 or any other value gives 1.
        return if (isTrafficRecharge()) 2 else 1
    }

    /**
     * Applies the same rule as getCreateOrderType but returns a string.
     */
    fun getSensorRechargeType(): String {
        return if (isTrafficRecharge()) "2" else "1"
    }

    /**
     * 是否是账单充值
     */
    fun isBillRecharge(): Boolean {
        // A grouping other than 0 or 6 makes both this check and isTrafficRecharge false.
        return grouping == 0
    }

    /**
     * 是否是流量充值
     */
    fun isTrafficRecharge(): Boolean {
        return grouping == 6
    }
}
