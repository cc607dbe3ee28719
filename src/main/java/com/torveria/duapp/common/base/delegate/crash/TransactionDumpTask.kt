/*
 * Runnable that writes an hprof heap dump to the external logs directory for a
 * TransactionTooLargeException crash. In every case it then dumps all threads and starts a log
 * upload.
 */
package com.torveria.duapp.common.base.delegate.crash

import android.app.Application
import android.os.Debug
import app.log2.AppLogger
import app.util3.DateUtils
import java.io.File
import java.util.concurrent.CountDownLatch

class TransactionDumpTask(
    private val crashInfo: Map<String, String?>,
    private val application: Application,
    private val latch: CountDownLatch
) : Runnable {

    override fun run() {
        val javaStack = crashInfo["java stacktrace"]
        if (
            javaStack != null
            && javaStack.contains("TransactionTooLargeException")
        ) {
            try {
                val date = DateUtils.formatDay(System.currentTimeMillis())
                val hprofDir = application.getExternalFilesDir("/du_log/BUSINESS")
                val hprofFilePath = "logs/%s_%s.hprof".format(date, System.currentTimeMillis())
                Debug.dumpHprofData(File(hprofDir, hprofFilePath).absolutePath)
            } catch (exception: Throwable) {
                // dumping is best effort
            }
        }

        CrashUploadHelper.dumpAllThreads(application)
        // The latch is not counted down here; it is passed to CountDownSuccessCallback along with
        // the upload call.
        AppLogger.manualUpload2(0L, 0L, 0L, 3, CountDownSuccessCallback(latch))
    }


}
