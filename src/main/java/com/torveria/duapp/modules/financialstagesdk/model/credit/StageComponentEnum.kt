/*
 * Pairs each of twelve stage components with a camelCase string key and a Chinese description.
 */
package com.torveria.duapp.modules.financialstagesdk.model.credit

/**
 * Every component key is distinct, so matching on component yields at most one constant; desc only
 * labels it.
 */
enum class StageComponentEnum(val component: String, val desc: String) {
    H5_AUTHORIZATION_NORMAL("h5AuthorizationNormal", "h5正常授权"),
    H5_SIMPLE_OCR_AUTHORIZATION("h5SimpleOcrAuthorization", "h5二要素授权"),
    APP_AUTHORIZATION("appAuthorization", "客户端授权页"),
    H5_AUTHORIZATION_ORDER("h5AuthorizationOrder", "h5订单授权节点"),
    SIMPLE_REAL_NAME("simpleRealName", "简化实名"),
    REAL_NAME("realName", "实名"),
    SUPPLEMENTARY_INFORMATION("supplementaryInformation","补充信息"),
    FULL_PROTOCOL_PAGE("fullProtocolPage","全协议页面"),
    SUPPLY_FACE("supplyFace","补人脸"),
    SUPPLY_OCR("supplyOcr","补OCR"),
    RESULT_PAGE("resultPage","结果页"),
    SYSTEM_CLOSE("systemClose","系统维护页")

}
