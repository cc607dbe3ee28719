/*
 * Names the pages of the instalment credit flow, from guide, OCR and face steps through
 * supplements, credit result, bill and card binding. Each type string equals its constant's name.
 */
package com.torveria.duapp.modules.financialstagesdk

enum class FinancialDSLPageType(val type: String, val desc: String) {
    GUIDE_PAGE("GUIDE_PAGE", "分期引导页"),
    ZERO_GUIDE_PAGE("ZERO_GUIDE_PAGE", "月付引导页"),
    OCR_PAGE("OCR_PAGE", "OCR上传页"),
    FACE_PAGE("FACE_PAGE", "人脸识别"),
    LOAN_OCR_PAGE("LOAN_OCR_PAGE", "借钱OCR上传页"),
    LOAN_FACE_PAGE("LOAN_FACE_PAGE", "借钱人脸识别"),
    HAND_PAGE("HAND_PAGE", "手输二要素页"),
    PERSONAL_INFO_PAGE("PERSONAL_INFO_PAGE", "个人信息补充页"),
    SUPPLY_PAGE("SUPPLY_PAGE", "增信补充页"),
    CREDIT_RESULT("CREDIT_RESULT", "授信结果页"),
    BILL_INDEX_PAGE("BILL_INDEX_PAGE", "账单首页"),
    BIND_CARD_PAGE("BIND_CARD_PAGE", "绑卡页"),
}
