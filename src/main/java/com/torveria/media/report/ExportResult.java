package com.torveria.media.report;

public enum ExportResult {
    /* 未开始 */
    EXPORT_NONE,
    /* 成功 */
    EXPORT_SUCCESS,
    /* 失败 */
    EXPORT_FAILED,
    /* 取消 */
    EXPORT_CANCEL
}
