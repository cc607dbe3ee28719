/*
 * Certification record flow types kept as digit strings "0" to "2" for the OCR, face-init and
 * face-result calls.
 */
package com.torveria.duapp.modules.financialstagesdk

enum class CertifyRecordFlowType(val type: String, val desc: String) {
    TYPE_OCR("0", "OCR接口"),
    TYPE_FACE_INIT("1", "刷脸初始化接口"),
    TYPE_FACE_FINISH("2", "刷脸结果接口"),
}
