package com.torveria.media.export;

import com.torveria.media.report.ExportReportInfo;

/**
 * Hears an export: its progress, then its end (done, failed or cancelled) with the report.
 */
public interface OnExportListener {
    void onExportProgress(float progress);

    void onExportComplete(ExportReportInfo videoReportInfo);

    void onExportFailed(ExportReportInfo videoReportInfo);

    void onExportCancel(ExportReportInfo videoReportInfo);
}
