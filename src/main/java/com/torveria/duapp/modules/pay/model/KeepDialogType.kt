/*
 * Three dialog kinds; declaration order gives them ordinals 0 to 2.
 */
package com.torveria.duapp.modules.pay.model

enum class KeepDialogType {
    /** 退出挽留弹框 */
    EXIT_TO_RETAIN,
    /** 支付失败引导弹框 */
    PAID_FAILED,
    /** 引导使用pay支付方式 */
    GUIDE_PAY_METHOD,
}
