/*
 * Lists the steps of a delayed quota process, each carrying the node code string in processNode
 * and a readable label in desc.
 */
package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 缓期调用
 *
 */
enum class QuotaDelayNodeEnum(val processNode: String, val desc: String) {
    QUOTA_DELAY_UPGRADE("SUPPLE", "补充信息页/落地页"),
    QUOTA_DELAY_OCR("OCR", "身份证上传节点"),
    QUOTA_DELAY_FACE("FACE", "人脸验证节点"),
    QUOTA_DELAY_SUBMIT("SUBMIT", "已提交授信（等待结果）"),
    QUOTA_DELAY_INIT_CONTRACT("INIT_CONTRACT", "初始化合同页面"),
    QUOTA_DELAY_QUERY_SIGN_CONTRACT_RESULT("QUERY_SIGN_CONTRACT_RESULT", "签订合同结果页面"),
    /**
     * Unlike the other entries, this one names an action on the current page rather than a process
     * step.
     */
    QUOTA_DELAY_REFRESH_CURRENT_PAGE("REFRESH_CURRENT_PAGE", "刷新当前页面")
}
