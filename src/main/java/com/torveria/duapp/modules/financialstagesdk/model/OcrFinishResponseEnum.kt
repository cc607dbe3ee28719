/*
 * Lists OCR completion outcomes, each pairing a status code with a description.
 */
package com.torveria.duapp.modules.financialstagesdk.model

/**
 * In every constant, status equals the constant's own name.
 */
enum class OcrFinishResponseEnum(val status: String, val desc: String) {
    SUCCESS("SUCCESS",""),
    MOBILE_NOT_SUPPORT("MOBILE_NOT_SUPPORT","手机号不支持"),
    NOT_SELF_MOBILE("NOT_SELF_MOBILE","非本人手机号"),
    SALVAGE_AT_YOUNG_AGE("SALVAGE_AT_YOUNG_AGE","")
}
