/*
 * Lists real-name verification nodes, each with a node code and a Chinese description.
 */
package com.torveria.duapp.modules.financialstagesdk.model.credit

enum class StageRealNameNodeEnum(val node: String, val desc: String) {
    OCR("OCR", "二要素页"),
    FACE("FACE", "人脸"),
    OCR_TO_LOW_AGE("OCR_TO_LOW_AGE", "低龄回捞页"),
    SIMPLE_TO_FACE("SIMPLE_TO_FACE", "简化页面用户选择上传身份证-ocr-刷脸"),
    /**
     * The node code SIMPLE_TO_LOW_AGE is not the constant's name.
     */
    SIMPLE_OCR_TO_LOW_AGE("SIMPLE_TO_LOW_AGE", "简化页面用户选择上传身份证-ocr-低龄回捞页"),
}
