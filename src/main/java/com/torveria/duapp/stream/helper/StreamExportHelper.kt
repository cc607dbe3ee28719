package com.torveria.duapp.stream.helper

import android.content.Context
import com.torveria.media.InputType
import com.torveria.media.MediaCore
import com.torveria.media.export.ExportListener
import com.torveria.media.report.ExportReportInfo
import com.torveria.media.export.VideoExportInfo
import videoexport.VideoExportConfig

/**
 * Exports [config]'s first input to [targetPath] at the configured size through the media engine's
 * VideoExport; [startExport]'s callback runs once the export has ended (done, failed or cancelled,
 * or refused at the start).
 */
class StreamExportHelper(
    private val context: Context,
    private val targetPath: String,
    private val config: VideoExportConfig
) {

    fun startExport(onFinished: () -> Unit) {
        val input = config.inputs.firstOrNull() ?: config.sourcePath
        if (input.isNullOrEmpty()) {
            onFinished()
            return
        }
        val info = VideoExportInfo(targetPath)
        if (config.width > 0 && config.height > 0) {
            info.setWidth(config.width)
            info.setHeight(config.height)
        }
        val export = MediaCore.createVideoExport()
        val result = export.export(input, InputType.FILE, info, object : ExportListener() {
            override fun onExportComplete(videoReportInfo: ExportReportInfo?) = onFinished()
            override fun onExportFailed(videoReportInfo: ExportReportInfo?) = onFinished()
            override fun onExportCancel(videoReportInfo: ExportReportInfo?) = onFinished()
        })
        // A non-zero result means the export never started, so no listener call will come.
        if (result != 0) {
            onFinished()
        }
    }
}
