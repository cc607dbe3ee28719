/*
 * Downloads the file at filePath into the downloader's download directory, named from its URL.
 * ExportDownloadListener then converts it. The path, width and height passed to invoke become the
 * export input and size. Both callbacks are passed through to that listener.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview

import androidx.appcompat.app.AppCompatActivity
import app.downloader.DownloadFileUtils
import app.downloader.DuDownloader

/**
 * 保存带有视频的时候
 * 首先下载过后得到文件然后导出视频效果才能保存
 */
internal class SaveImageWithFilterAction(
    private val filePath: String?,
    private val activity: AppCompatActivity?,
    private val onSuccess: ((path: String, targetWidth: Int, targetHeight: Int) -> Unit)?,
    private val onFailure: (() -> Unit)?
) : (String, Int, Int) -> Unit {
    override fun invoke(path: String, width: Int, height: Int) {
        // filePath!! throws when no URL was given; checkInit runs before downloadToDir starts the
        // download.
        DownloadFileUtils.getFileNameFromUrl(filePath!!).also { fileName ->
            DuDownloader.checkInit()
            DuDownloader.downloadToDir(
                filePath,
                DownloadFileUtils.getDownloadDirectory(DuDownloader.application),
                fileName,
                ExportDownloadListener(
                    path,
                    width,
                    height,
                    activity,
                    onSuccess,
                    onFailure,
                )
            )
        }
    }
}
