/*
 * Liveness scene codes for the instalment flow. The codes are unordered: 205 is declared after
 * 601, and 403 comes last. No code here repeats one in
 * FsCashLoanConstants.CashLoanLivenessSceneType, so a sceneType maps back to a single constant
 * across both enums.
 */
package com.torveria.duapp.modules.financialstagesdk

// 人脸认证时需要的sceneType常量
enum class LivenessSceneType(val sceneType: Int, val desc: String) {
    SCENE_TYPE_APPLY_AUTH(201, "佳物分期授信"),
    SCENE_TYPE_CLOSE_ACCOUNT(202, "注销分期账号"),
    SCENE_TYPE_CHANGE_MOBILE(203, "更换资方手机号"),
    SCENE_TYPE_PAY(204, "支付补充人脸"),
    SCENE_TYPE_PAY_FACE(207, "360人脸支付替代短信验证码"),
    SCENE_TYPE_TRANS(208, "佳物分期转资方"),
    SCENE_TYPE_QUOTA_DELAY(601, "浦发额度延期"),
    // 分期乐老用户更新实名信息
    SCENE_TYPE_UPDATE_REAL_NAME(205, "分期乐老用户更新实名信息"),
    SCENE_TYPE_SUPPLY_ID_CARD(210, "佳物分期身份证过期-补充身份证"),
    SCENE_TYPE_AUTH_SIMPLE(220, "佳物分期-授信简化(手写身份证)"),
    SCENE_TYPE_SUPPLY_INFO(221, "佳物分期-增信"),
    SCENE_TYPE_APPLY_SUPPLY_INFO(230, "佳物分期-授信-补充信息-刷脸)"),
    SCENE_TYPE_LIVE(206, "直播授信"),
    SCENE_TYPE_PAYMENT_FACE(403, "佳物分期-还款刷脸");
}
