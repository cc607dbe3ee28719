/*
 * Defines processing nodes, each pairing the string code held in processNode with a readable
 * description.
 */
package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 当前处理的节点值
processNode
 */
enum class TransProcessNodeEnum(val processNode: String, val desc: String) {
    TRANS_UPGRADE("UPGRADE", "升级公告节点"),
    TRANS_OCR("OCR", "身份证上传节点"),
    TRANS_FACE("FACE", "人脸验证节点"),
    TRANS_SUBMIT("SUBMIT", "已提交授信（等待结果）"),
    TRANS_CHANNEL_CLOSE("CHANNEL_CLOSE", "渠道关闭，系统维护")
}
