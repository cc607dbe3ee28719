/*
 * Groups three enums for the cash-loan flow. Each pairs the value passed to other code (a
 * page-type string, an open-type string or a numeric liveness scene code) with a Chinese
 * description. Callers read type, openType or sceneType from a chosen constant, and the enums
 * share no state.
 */
package com.torveria.duapp.modules.financialstagesdk

object FsCashLoanConstants {

    /**
     * 小贷dsl接口pageType
     */
    enum class CashLoanDSLPageType(val type: String, val desc: String) {
        /**
         * Each type string equals its constant name, so valueOf on a received string finds the
         * matching constant.
         */
        CREDIT_GUIDE_PAGE("CREDIT_GUIDE_PAGE", "授信引导页"),
        OCR_PAGE("OCR_PAGE", "OCR页面"),
        BIND_CARD_PAGE("BIND_CARD_PAGE", "绑卡页面"),
        PERSONAL_INFO_PAGE("PERSONAL_INFO_PAGE", "个人信息补充页"),
        BILL_INDEX_PAGE("BILL_INDEX_PAGE", "账单页"),
        BILL_DETAIL_PAGE("BILL_DETAIL_PAGE", "账单详情页面"),
        FACE_PAGE("FACE_PAGE", "人脸页面"),
        INPUT_PAGE("INPUT_PAGE", "手输页面"),
    }

    /**
     * 认证方式
     */
    enum class CashLoanIdentityAuthOpenType(val openType: String, val desc: String) {
        /**
         * Open-type strings are camelCase and differ from the constant names, so matching a
         * received string means comparing openType.
         */
        OPEN_TYPE_APPLY_AUTH("applyAuth", "借钱申请授信"),
        OPEN_TYPE_SUPPLEMENT_ID_CARD("supplementIdCard", "补充身份证"),
        OPEN_TYPE_MULTI_SUPPLEMENT_ID_CARD("multiSupplementIdCard", "多资方-补充身份证"),
        OPEN_TYPE_RETRIEVE_SUPPLY("retrieveSupply", "小贷捞回-补充身份证"),
        OPEN_TYPE_LOAN_SUPPLY("loanSupply", "小贷-借款-补充身份证")
    }

    /**
     * 人脸认证时需要的 sceneType 常量
     */
    enum class CashLoanLivenessSceneType(val sceneType: Int, val desc: String) {
        /**
         * The codes are not ascending (303, 326, 304), so ordinal never reflects sceneType.
         */
        SCENE_TYPE_CASH_LOAN_CONSUMER_APPLY_AUTH(303, "佳物借钱-申请授信"),
        SCENE_TYPE_CASH_LOAN_CONSUMER_SHOU_JIE_YI_TI_APPLY_AUTH(326, "佳物借钱-授借一体"),
        SCENE_TYPE_CASH_LOAN_CONSUMER_LOAN(304, "佳物借钱-借款验证人脸"),
        SCENE_TYPE_CASH_LOAN_CONSUMER_LOAN_AUTH_SIMPLE(309, "h5授信简化"),
        SCENE_TYPE_CASH_LOAN_CONSUMER_FACE_TWICE(305, "二次刷脸"),
        SCENE_TYPE_CASH_LOAN_CONSUMER_FACE_FLOW_TO_FLOW(331, "导流转导流授信"),
        SCENE_TYPE_CASH_LOAN_CONSUMER_FACE_LEND_TO_FLOW(332, "自营转导流授信"),
        SCENE_TYPE_CASH_LOAN_CONSUMER_FACE_FLOW_TO_FLOW_TWICE(333, "导流转导流二次刷脸"),
        SCENE_TYPE_CASH_LOAN_CONSUMER_FACE_LEND_TO_FLOW_TWICE(334, "自营转导流二次刷脸"),
    }
}
