/*
 * Lists simplified real-name nodes, each with a node code and description.
 */
package com.torveria.duapp.modules.financialstagesdk.model.credit

enum class StageSimpleRealNameNodeEnum(val node: String, val desc: String) {

    /**
     * The node code is SIMPLE, not the constant's name.
     */
    SIMPLE_OCR("SIMPLE", "二要素页"),
    /**
     * This code and the next also appear in StageRealNameNodeEnum.
     */
    SIMPLE_OCR_TO_FACE("SIMPLE_TO_FACE", "简化人脸页"),
    SIMPLE_OCR_TO_LOW_AGE("SIMPLE_TO_LOW_AGE", "简化低龄回捞页"),
    USER_CHOOSE_OCR("USER_CHOOSE_OCR", "简化页面用户选择上传身份证"),
}
