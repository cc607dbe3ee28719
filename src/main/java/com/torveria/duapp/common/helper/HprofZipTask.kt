/*
 * Runnable that works only on a wifi connection. It zips a heap dump into the heap zip directory,
 * reports the zip outcome, deletes the original dump, uploads the zip and then deletes the zip. On
 * any other network type it only records the first tracking event and leaves the dump in place.
 */
package com.torveria.duapp.common.helper

import android.content.Context
import com.torveria.duapp.hybrid.utils.ZipUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.duapm2.leaktrace.common.KHeapFile
import device.DeviceInfoHelper
import app.file.FileUtils
import tracking.ButtonExposureHelper
import java.io.File
import java.io.IOException

class HprofZipTask(
    private val context: Context,
    private val uploader: HprofUploader,
    private val hprofFile: File
) : Runnable {
    override fun run() {
        ButtonExposureHelper.track("upload_callback")

        val networkType: String? = DeviceInfoHelper.getNetworkType(context)
        if ("wifi" == networkType) {
            ButtonExposureHelper.track("zip start")
            val zipFile = File(
                "${KHeapFile.getZipDir().path}${File.separator}${hprofFile.name.split(".").first()}.zip"
            )
            try {
                if (!zipFile.exists()) {
                    zipFile.createNewFile()
                }
                ZipUtils.zipFile(hprofFile, zipFile)
            } catch (e: IOException) {
                e.printStackTrace()
                BM.app().report(
                    "app_hprof_status2",
                    mapOf("String1" to (e.message ?: "zip failed"))
                )
                // When zipping fails, the dump is kept and nothing is uploaded.
                return
            }
            BM.app().report("app_hprof_status2", mapOf("String1" to "zip success"))
            // The dump is deleted before uploading, so only the zip remains for the upload.
            FileUtils.deleteFile(hprofFile)
            try {
                HprofUploader.upload(context, zipFile)
            } finally {
                FileUtils.deleteFile(zipFile)
            }
        }
    }
}
