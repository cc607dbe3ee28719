/*
 * Lists the scene types, each pairing a numeric string code from "1" to "8" with a readable
 * description.
 */
package com.torveria.duapp.modules.du_finance_common.model

/**
 * 场景类型
 */
enum class SceneType(val sceneCode: String, val desc: String) {
    CREDIT_SCORE_PAGE("1", "信用分落地页"),
    SET_UP_PAGE("2", "支付设置页"),
    WX_PAY_AFTER_USE_POPUP("3", "微信支付成功后先用后付引导弹窗"),
    PAY_SUCCEED_PAGE("4", "交易成功也"),
    WALLET_DU_PAY_POPUP("5", "钱包-小额免密开通半浮沉"),
    WALLET_INSTALLMENT_DU_PAY_POPUP("6", "钱包-示例分期-小额免密开通半浮沉"),

    /**
     * The codes continue the same sequence here, and no two constants share a sceneCode.
     */
    DU_PAY_OPEN_STAGE("7", "示例分期开通流程"),
    CASHIER("8", "收银台"),

}
