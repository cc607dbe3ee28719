/*
 * Gives each reminder scene's button title for the reminded and not-reminded states.
 */
package com.torveria.duapp.modules.du_mall_common.constant

enum class MultiSceneReminderButtonTitle(val remind: String, val notRemind: String) {
    ARRIVAL_REMINDER("到货提醒取消", "到货提醒"),
    APPOINT_PURCHASE_REMINDER("预约成功", "立即预约"),
    CROWDFUND_REMINDER("预约成功", "立即预约"),
    PRE_SELL_REMINDER("预售提醒取消", "预售提醒")
}
