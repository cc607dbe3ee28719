/*
 * Maps each real-name or face-verification scene to a string code, a description and the prompts
 * shown before the ID-card OCR step and the face-recognition step. An entry that leaves out a
 * prompt falls back to the generic default declared in the constructor, so only wording that
 * differs is written out.
 */
package com.torveria.duapp.modules.financialstagesdk

/**
 * Both prompt fields are nullable, yet every entry below ends up with non-null text, because each
 * one either passes a string or takes the default.
 */
enum class FaceSceneType(val sceneType: String, val sceneDesc: String, val ocrText: String? = "您需提供您的身份证信息用于身份认证", val faceText: String? = "身份认证需进行人脸识别认证，以确认是您本人") {
    /**
     * The 1201, 1102 and 1103 entries share the same description and both prompts, so only
     * sceneType tells them apart.
     */
    SCENE_TYPE_EDIT_INFO("1201", "修改实名信息", "个人信息加密保护中，身份证照片仅用于身份验证", "身份信息修改需进行人脸识别认证，以确认是您本人"),
    SCENE_TYPE_C2B_INFO("1102", "修改实名信息", "个人信息加密保护中，身份证照片仅用于身份验证", "身份信息修改需进行人脸识别认证，以确认是您本人"),
    SCENE_TYPE_KF_C2B_INFO("1103", "修改实名信息", "个人信息加密保护中，身份证照片仅用于身份验证", "身份信息修改需进行人脸识别认证，以确认是您本人"),
    SCENE_TYPE_MERCHANT("1101", "个人卖家入驻", "您需提供您的身份证照片用于审核登记您的卖家身份并完成交易风险判断", "卖家入驻需进行人脸识别认证，以确认是您本人"),
    /**
     * Only ocrText is passed here, positionally, so faceText keeps the generic face prompt.
     */
    SCENE_TYPE_REAL_NAME_SET_TRANS("1301", "设置交易密码前实名认证", "身份信息仅用于身份验证，我们将保障您的信息安全"),

    SCENE_TYPE_REAL_NAME_BIND_ALIPAY_ACCOUNT("1302", "设置支付宝提现账号前实名认证", "为了现金账户安全请先实名，身份信息仅用于身份验证"),

    SCENE_TYPE_REAL_NAME_USER_SAFE("1202", "设置-账号安全页面实名认证", "为了现金账户安全请先实名，身份信息仅用于身份验证"),

    SCENE_TYPE_LIVE("1501", "直播实名认证/直播补身份证", "个人信息加密保护中，身份证照片仅用于身份验证"),
    /**
     * Only the code and description are given, so both prompts are the defaults.
     */
    SCENE_TYPE_REAL_NAME_ADD_QUESTION("1502",  "达人问答前实名认证"),
    SCENE_TYPE_REAL_NAME_CHECK_OUT_COUNT_BIND_CARD("1313", "收银台绑卡前实名认证", "尚未进行实名认证，您必须实名认证后才能绑定银行卡，身份信息仅用于身份认证"),
    SCENE_TYPE_REAL_NAME_BANK_CARD_LIST_BIND_CARD("1314", "钱包页银行卡列表绑卡前实名认证", "尚未进行实名认证，您必须实名认证后才能绑定银行卡，身份信息仅用于身份认证"),
    /**
     * Naming faceText skips ocrText, which keeps the generic ID-card prompt; the entries down to
     * the end follow the same pattern.
     */
    SCENE_TYPE_LIVE_SET_TRANS_PSW("1305", "设置交易密码", faceText = "设置交易密码需进行人脸识别认证，以确认是您本人"),
    SCENE_TYPE_LIVE_BANK_CARD_PAY_RISK("1306", "收银台-银行卡支付风控返回刷脸", faceText = "交易支付需进行人脸识别认证，以确认是您本人"),
    SCENE_TYPE_LIVE_BIND_BANK_CARD_RISK("1307", "绑卡过程返回刷脸", faceText = "绑定银行卡需进行人脸识别认证，以确认是您本人"),
    SCENE_TYPE_LIVE_UPDATE_TRANS_PSW_RISK("1308", "修改交易密码 返回刷脸", faceText = "设置交易密码需进行人脸识别认证，以确认是您本人"),
    SCENE_TYPE_LIVE_APP_SEND_FACE_RISK("1325", "收银台支付appSend返回风控刷脸", faceText = "交易支付需进行人脸识别认证，以确认是您本人"),
    SCENE_TYPE_REAL_NAME_OR_LIVE_UPDATE_PSD("1203", "更新登录密码", faceText = "设置登陆密码需进行人脸识别认证，以确认是您本人"),
    SCENE_TYPE_REAL_NAME_OR_LIVE_RESET_PSD("1204", "重置登录密码", faceText = "设置登陆密码需进行人脸识别认证，以确认是您本人"),
    SCENE_TYPE_REAL_NAME_OR_CHANGE_MOBILE("1206", "更换手机号新手机号界面", faceText = "更换手机号需进行人脸识别认证，以确认是您本人"),
    SCENE_TYPE_LIVE_AUXILIARY_CERTIFICATION_FORGET_TRANS_PSD("1309", "辅助认证-忘记交易密码", faceText = "设置交易密码需进行人脸识别认证，以确认是您本人"),
    /**
     * Code 1207 is shared with the next entry, and 1310 is used by three entries below, so
     * sceneType alone does not identify a constant.
     */
    SCENE_TYPE_REAL_NAME_AUXILIARY_CERTIFICATION_PRE_MOBILE_UNAVAILABLE("1207", "辅助认证-未实名-更换手机号-原手机号不可用", faceText = "更换手机号需进行人脸识别认证，以确认是您本人"),
    SCENE_TYPE_LIVE_AUXILIARY_CERTIFICATION_PRE_MOBILE_UNAVAILABLE("1207", "辅助认证-已实名-更换手机号-原手机号不可用", faceText = "更换手机号需进行人脸识别认证，以确认是您本人"),
    SCENE_TYPE_LIVE_AUXILIARY_CERTIFICATION_BIND_ALIPAY_ACCOUNT("1310", "辅助认证-绑定支付宝收款账号", faceText = "绑定支付宝收款账号需进行人脸识别认证，以确认是您本人"),
    SCENE_TYPE_LIVE_AUXILIARY_CERTIFICATION_CASH_EXTRACT("1310", "辅助认证-提现", faceText = "提现需进行人脸识别认证，以确认是您本人"),
    SCENE_TYPE_LIVE_AUXILIARY_CERTIFICATION_LEMON_CASH_EXTRACT("1310", "辅助认证-柠檬提现", faceText = "提现需进行人脸识别认证，以确认是您本人"),

    SCENE_TYPE_REAL_NAME_GIFT("1503","直播打赏", faceText = "直播打赏需进行人脸识别认证，以确认是您本人"),
    SCENE_TYPE_REAL_NAME_LINK_VOICE("1504","直播连麦", faceText = "直播连麦需进行人脸识别认证，以确认是您本人"),
    SCENE_TYPE_REAL_NAME_COMMUNITY_RECEIVE_ORDER("1505","社区商单任务接单", faceText = "您需进行人脸识别认证，以确认是您本人"),


}
