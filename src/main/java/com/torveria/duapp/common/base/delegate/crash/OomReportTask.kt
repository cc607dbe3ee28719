/*
 * Runnable that builds a Java crash report from the parsed crash map, adds sampling and web-engine
 * fields, fills the upload parameters and deletes the dump file. For OutOfMemoryError crashes it
 * then dumps the heap, zips the dump and uploads the zip over Wi-Fi. The storage path is computed
 * once and serves both as the link placed in params and as the upload key, so the report points
 * where the zip is stored. The latch is counted down after the dump block, whose errors are
 * caught.
 */
package com.torveria.duapp.common.base.delegate.crash

import android.app.Application
import app.file.FileUtils
import app.vallavex.LeakTraceInitializer
import network.NetworkUtils
import app.monitor2.OssUploader
import app.util3.DateUtils
import app.web.uc.WebEngineUtil
import com.alibaba.sdk.android.oss.OSSClient
import com.blankj.utilcode.util.ZipUtils
import com.torveria.duapp.common.helper.DeviceInfoHelper
import com.torveria.duapp.common.helper.apm.CrashReportHelper
import com.torveria.duapp.common.utils.AppVersionInfo
import com.torveria.duapp.libs.duapm2.leaktrace.dump.ForkJvmHeapDumper
import java.io.File
import java.util.concurrent.CountDownLatch

class OomReportTask(
    private val crashInfo: Map<String, String?>,
    private val application: Application,
    private val latch: CountDownLatch
) : Runnable {

    override fun run() {
        val params = CrashReportWriter.CrashReportHelper.buildJavaCrashParams(crashInfo)
        params.putAll(CrashUploadHelper.getRandomConfigInfo())

        params["webEngineState"] = WebEngineUtil._engineStatus.name
        params["newWebTest"] = true.toString()

        params["hawkEnableInConfig"] = ""

        val javaStack = crashInfo["java stacktrace"]
        // An OOM is recognised only by the text of the java stacktrace, so a missing stack means
        // no heap dump.
        val isOom = javaStack != null && javaStack.contains("java.lang.OutOfMemoryError")
        val uuid = DeviceInfoHelper.getInstance(application).androidId
        val date = DateUtils.formatDay(System.currentTimeMillis())
        val ossPath =
            "wireless/crash/oom/$date/${AppVersionInfo.getVersionName(application)}/" + System.currentTimeMillis() + "/" + uuid + "_hprof.zip"

        // The link is added only for an OOM on Wi-Fi, which mirrors the later upload check; the
        // network is queried again there.
        if (isOom &&
            "wifi" == NetworkUtils.getNetworkType(application)
        ) {
            val newHprofLink = "https://files.example/" + ossPath
            params["oom-hprof"] = newHprofLink
        }

        CrashUploadHelper.fillUploadParams(application, params)

        CrashReportHelper.deleteDumpFile(crashInfo)

        if (isOom) {
            try {
                val date = DateUtils.formatDay(System.currentTimeMillis())
                val hprofDir = application.getExternalFilesDir("/du_log/BUSINESS")
                val hprofFilePath = "logs/%s_%s.hprof".format(date, System.currentTimeMillis())
                val hprofFile = File(hprofDir, hprofFilePath)

                val hprofZipDir = application.getExternalFilesDir("/du_log/BUSINESS")
                val hprofZipFilePath =
                    "logs/%s_%s.hprof.zip".format(date, System.currentTimeMillis())
                val hprofZipFile = File(hprofZipDir, hprofZipFilePath)

                LeakTraceInitializer.init(application)
                ForkJvmHeapDumper().dump(hprofFile.absolutePath)


                // The raw hprof is deleted once it has been zipped, so only the zip remains for
                // upload.
                ZipUtils.zipFile(hprofFile, hprofZipFile)
                FileUtils.deleteFile(hprofFile)


                // Off Wi-Fi, the zip stays in external storage and is not uploaded.
                if ("wifi" == NetworkUtils.getNetworkType(application)) {
                    val uploader = OssUploader.sharedInstance
                    val credentialProvider = OssUploader.FederationTokenProvider()
                    val clientRef = uploader.ossClient
                    // The shared client is created on first use and kept in the uploader's
                    // reference for later calls.
                    if (clientRef.get() == null) {
                        clientRef.set(OSSClient(application, "https://oss-cn-shanghai.aliyuncs.com/", credentialProvider))
                    }
                    uploader.uploadOfflineZip(hprofZipFile, ossPath)
                    FileUtils.deleteFile(hprofZipFile)
                }
            } catch (exception: Throwable) {
                // dumping and uploading are best effort
            }
        }

        // This line runs after the catch, so a failed dump or upload still releases the waiting
        // thread.
        latch.countDown()
    }
}
