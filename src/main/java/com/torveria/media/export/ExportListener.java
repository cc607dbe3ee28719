/*
 * Implements OnExportListener with an empty body for each of its four overridden callbacks, so a
 * subclass can override only the events it needs.
 */
package com.torveria.media.export;

import com.torveria.media.report.ExportReportInfo;

public class ExportListener implements OnExportListener {

    @Override
    public void onExportProgress(float progress) {
    }

    @Override
    public void onExportComplete(ExportReportInfo videoReportInfo) {
    }

    @Override
    public void onExportFailed(ExportReportInfo videoReportInfo) {
    }

    @Override
    public void onExportCancel(ExportReportInfo videoReportInfo) {
    }
}
