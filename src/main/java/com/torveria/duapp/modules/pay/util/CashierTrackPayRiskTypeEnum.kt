/*
 * Risk-check outcomes for cashier tracking, each carrying its tracking string.
 */
package com.torveria.duapp.modules.pay.util

/**
 * 收银台 - 风控校验结果
 */
enum class CashierTrackPayRiskTypeEnum(val type: String, desc: String) {
    NO("no", "无风控"),
    FACE("face", "人脸"),
    SMS("sms", "短信"),

}
