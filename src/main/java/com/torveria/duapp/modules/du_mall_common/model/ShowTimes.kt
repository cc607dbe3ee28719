/*
 * Counts tip displays in total and for the current day so callers can cap them; plus() returns a
 * new record that callers must store.
 */
package com.torveria.duapp.modules.du_mall_common.model

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

import java.util.Calendar

@IsNotNetModel //设置不被网络框架解析
data class ShowTimes(
    var count: Int = 0,
    val lastShowDate: Long = 0,
    var todayCount: Int = 0
) {
    /**
     * 是否超过几次
     */
    fun shouldShowTips(maxCount: Int): Boolean {
        // False once shown today or when the total reaches maxCount, so at most one showing a day.
        return !todayIsShowed() && count < maxCount
    }

    /**
     * 是否超过几次
     */
    fun shouldShowTipsToday(maxCount: Int = 1): Boolean {
        return todayCount() < maxCount
    }

    fun todayCount(): Int {
        // A count saved on an earlier day reads as zero, resetting the daily quota.
        return if (todayIsShowed()) todayCount else 0
    }

    fun plus(): ShowTimes {
        return ShowTimes(
            count = count + 1,
            todayCount = todayCount() + 1,
            lastShowDate = Calendar.getInstance().timeInMillis
        )
    }


    private fun todayIsShowed(): Boolean {
        val now = Calendar.getInstance().time
        var isToday = false
        try {
            val pre = Calendar.getInstance()
            val cal = Calendar.getInstance()
            pre.timeInMillis = lastShowDate
            cal.timeInMillis = now.time
            // Today means same era, year and day of year in the default time zone.
            if (pre[Calendar.ERA] == cal[Calendar.ERA] &&
                pre[Calendar.YEAR] == cal[Calendar.YEAR] &&
                pre[Calendar.DAY_OF_YEAR] == cal[Calendar.DAY_OF_YEAR]
            ) {
                isToday = true
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return isToday
    }
}
