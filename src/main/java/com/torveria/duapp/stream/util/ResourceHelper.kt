/*
 * Builds the on-disk folder for a resource update archive and finds the real root inside an
 * unpacked archive. resolveResourceDir takes the archive name from remote config or the download
 * state, then maps it under the app's external assets folder. findUnzippedRoot steps past a
 * __MACOSX entry.
 */
package com.torveria.duapp.stream.util

import android.content.Context
import app.downloader.DownloadFileUtils
import app.downloader.DuDownloader
import app.host.HostConfig
import com.torveria.duapp.common.helper.RemoteConfigHelper
import config.ConfigDefaults
import java.io.File

object ResourceHelper {
    // 热更新zip文件的路径
    @JvmField
    val hairUpdateZipPath =
        HostConfig.getHttpsUrl("apk") + "/sampleApp/Android_Config/resource/updatehair.zip"

    @JvmField
    val licenseBagPath =
        HostConfig.getHttpsUrl("apk") + "/sampleApp/Android_Config/resource/cv/license/sampleapp_20250318_20260428_com.example.sampleapp_4.3.2_2642.licbag"

    @JvmStatic
    fun resolveResourceDir(context: Context): String {
        //1. 先取RC动态配置中的url，默认提供RC获取不到的url
        val updateHairUrl = RemoteConfigHelper.getObject(
            "community_module",
            "ModelResourceV2",
            String::class.java,
            hairUpdateZipPath
        )
        // When this remote switch is on, the name comes straight from the URL, with no check that
        // a download exists; otherwise only a finished local download gives a name.
        val fileName = if (RemoteConfigHelper.getBoolean(
                "community_publish",
                "570_clear_update_hair",
                ConfigDefaults.switchDefault
            )
        ) {
            DownloadFileUtils.getFileNameFromUrl(updateHairUrl)
        } else {
            DuDownloader.checkInit()
            //获取本地已下载的文件，如果不存在就直接返回null
            val resultFileIfSuccess = DuDownloader.getResultFileIfSuccess(
                updateHairUrl, DownloadFileUtils.getDownloadDirectory(DuDownloader.application), null
            )
            resultFileIfSuccess?.name
        }

        return if (fileName == null) {
            ""

        } else {
            // Keeps the text before the first dot, so updatehair.zip yields <external
            // files>/assets/resource/updatehair.
            val names = fileName.substring(0, fileName.indexOf(".", 0))
            val absolutePath = context.getExternalFilesDir("assets")?.absolutePath
            "${absolutePath}${File.separator}resource${File.separator}${names}"
        }
    }

    /**
     * 用来获取 __MACOSX 的兄弟目录，排除上面文件夹后，可以保证不是隐藏文件夹
     */
    @JvmStatic
    fun findUnzippedRoot(file: File): String {
        // An unreadable listing returns an empty string, and a single entry is itself the root.
        val files = file.listFiles() ?: return ""
        if (files.size == 1) {
            return file.listFiles()?.getOrNull(0)?.absolutePath ?: ""
        }
        val hideDir = files.find { it.name == "__MACOSX" } ?: return file.absolutePath ?: ""

        // 除 __MACOSX 外还有多个条目时，直接返回根目录
        if (files.size - 1 > 1) {
            return file.absolutePath ?: ""
        }
        val index = files.indexOf(hideDir)
        // Exactly two entries remain here, so 1 - index picks the other one: with [__MACOSX,
        // hair], index is 0 and files[1] is returned.
        return files.getOrNull(files.size - 1 - index)?.absolutePath ?: ""
    }
}
