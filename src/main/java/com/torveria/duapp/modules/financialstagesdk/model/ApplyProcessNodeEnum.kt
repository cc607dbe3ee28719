package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 流程流转节点
 */
enum class ApplyProcessNodeEnum(
    val processNode: String,
    val desc: String
) {
    /**
     * 协议入口
     */
    AGREEMENT("agreement", "协议入口"),

    /**
     * 全页面协议强弹
     */
    AGREEMENT_POP("agreement_pop", "全页面协议强弹"),

    /**
     * OCR验证
     */
    IDENTIFY("identify", "ocr"),

    /**
     * 补身份证/补人脸/补身份证和人脸
     */
    SUPPLY_OCR_OR_FACE("risk_verify", "补身份证/补人脸/补身份证和人脸"),

    /**
     * 手写实名
     */
    IDENTIFY_HAND("identifyHand", "手写实名"),

    /**
     * 引导页直接手写实名
     */
    AGREEMENT_AND_HAND_INFO("agreement_and_hand_info", "引导页直接手写实名"),

    /**
     * 活体探测
     */
    LIVE("live", "活体探测"),

    /**
     * 个人信息及联系人
     */
    PERSONAL("personal", "个人信息及联系人"),

    /**
     * 等待通知
     */
    WAIT_RESULT("wait_result", "等待通知"),

    /**
     * 系统升级中，暂不支持授信
     */
    All_CHANNEL_CLOSED("all_channel_closed", "系统升级中，暂不支持授信"),

    /**
     * 联合贷补充身份证
     */
    UNION_CREDIT_SUPPLY_IDENTIFY("union_credit_supply_identify", "联合贷补充身份证")
}
