/*
 * Maps each ID-card OCR entry point in the installment flows to the numeric source code it sends
 * as financeSource, paired with a Chinese description.
 */
package com.torveria.duapp.modules.financialstagesdk

/**
 * 分期ocr识别的来源枚举
 */
enum class StageOcrFinanceSource(val financeSource:String,val desc:String){
    FINANCE_SOURCE_APPLY_AUTH("201", "分期申请授信"),
    FINANCE_SOURCE_APPLY_RESULT_SUPPLY("308", "授信结果页-补充身份证"),
    FINANCE_SOURCE_SUPPLEMENT_ID_CARD_SET_OCR_MANAGER("403", "分期-设置-身份证管理-补充身份证"),
    FINANCE_SOURCE_SUPPLEMENT_ID_CARD_SET_BANK("404", "分期-设置-银行卡设置-补充身份证"),
    FINANCE_SOURCE_SUPPLEMENT_ID_CARD_BILL_CENTER_REPAY("405", "分期-账单首页-还款-补充身份证"),
    FINANCE_SOURCE_SUPPLEMENT_ID_CARD_CREDIT("504", "分期-分期授信查征补OCR"),
    FINANCE_SOURCE_UNION_CREDIT_SUPPLEMENT_ID_CARD("601", "分期-联合贷补充身份证")

}
