/*
 * Monitoring step codes for face verification: user cancel, face capture finished, and result
 * verification.
 */
package com.torveria.duapp.modules.financialstagesdk.helper.bm

enum class FaceStepMonitor(
    /*步骤名称*/
    val step: String,
    /*步骤描述*/
    val desc: String
) {
    /*用户取消*/
    STEP_CANCEL_MONITOR("cancel_step", "用户取消"),

    /*完成刷脸*/
    STEP_FACE_FINISH_MONITOR("face_finish", "完成刷脸"),

    /*结果验证*/
    STEP_FACE_REPORT_MONITOR("face_report", "结果验证")
}
