package com.torveria.duapp.modules.financialstagesdk

/**
 * 分期组件内部ocr 去识别的时候用的type
 */
enum class StageOcrType(val type:String,val desc:String){
    /**
     *  分期申请授信
     */
    TYPE_APPLY_AUTH("applyAuth", "分期申请授信"),

    /**
     * 补充身份证
     */
    TYPE_SUPPLEMENT_ID_CARD("supplementIdCard", "补充身份证"),

    /**
     * 分期乐老用户更新实名信息
     */
    TYPE_UPDATE_REAL_NAME("updateRealName", "分期乐老用户更新实名信息"),

    /**
     * 授信结果页-补充身份证
     */
    TYPE_APPLY_RESULT_SUPPLY("applyResultSupply", "授信结果页-补充身份证"),

    /**
     * 授信流程-补充身份证
     */
    TYPE_CREDIT_NODE_SUPPLY("creditNodeSupply", "授信流程-补充身份证"),

    /**
     * 流程引擎-授信流程-补充身份证
     */
    TYPE_FLOW_CREDIT_NODE_SUPPLY("flowCreditNodeSupply", "流程引擎-授信流程-补充身份证"),

    /**
     * 人行补充ocr
     */
    TYPE_IMPROVE_OCR_INFO("improveOcrInfo", "人行补充ocr"),


}
