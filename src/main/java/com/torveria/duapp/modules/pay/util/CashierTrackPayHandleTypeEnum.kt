package com.torveria.duapp.modules.pay.util

/**
 * 收银台埋点 - 支付处理方式
 */
enum class CashierTrackPayHandleTypeEnum(val type: String, desc: String) {
    /** 短信 (短信校验码支付) */
    SMS("sms", "短信"),

    /** 交易密码 */
    PSW("psw", "交易密码"),

    /** token支付 */
    TOKEN("token", "token支付"),

    /** 直接刷脸（人脸支付） */
    DIRECT_FACE("directFace", "直接刷脸"),

    /** 选择刷脸（人脸支付） */
    USE_FACE("useFace", "选择刷脸"),

    /** 免密，分期购 */
    FREE_PASSWORD("freePassword", "免密，分期购"),

    /** 指纹 */
    BIO("bio", "指纹"),


}
