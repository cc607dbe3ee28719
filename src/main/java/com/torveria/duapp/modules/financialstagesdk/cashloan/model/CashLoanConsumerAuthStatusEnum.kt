package com.torveria.duapp.modules.financialstagesdk.cashloan.model

/**
 * 消金授信页面跳转
 */
enum class CashLoanConsumerAuthStatusEnum (val status: String, val desc:String) {
    /**
     * OCR页面
     */
    CASH_LOAN_CONSUMER_OCR_PAGE("OCR_PAGE", "OCR页面"),

    /**
     * FACE页面
     */
    CASH_LOAN_CONSUMER_FACE_PAGE("FACE_PAGE", "FACE页面"),

    /**
     * 授信二次刷脸页面
     */
    CASH_LOAN_CONSUMER_SECOND_FACE_PAGE("SECOND_FACE_PAGE", "授信二次刷脸页面");
}
