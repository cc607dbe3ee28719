/*
 * A Runnable that reads the first non-empty line of this process's OOM adjustment file under /proc
 * and logs it. It reads oom_score_adj, or the older oom_adj on API 23 and below. On a read error
 * it prints the stack trace and logs an empty string.
 */
package com.torveria.duapp.libs.seller_homes.common.helper

import android.os.Build
import android.text.TextUtils
import app.log2.AppLogger
import java.io.IOException
import java.io.RandomAccessFile

class OomAdjTask : Runnable {
    override fun run() {
        val logger = AppLogger.tag("FixedNotificationHelper oom-adj")
        var oom_adj_path = "/proc/self/oom_score_adj"
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            oom_adj_path = "/proc/self/oom_adj"
        }
        var oom_adj_val = ""
        var memFile: RandomAccessFile? = null
        try {
            memFile = RandomAccessFile(oom_adj_path, "r")
            var line: String? = null
            val builder = StringBuilder()
            // Each read line is assigned to line, and the loop stops at the first non-empty one,
            // so at most one line is kept; reaching end of file leaves the builder empty.
            while (memFile.readLine()?.also { line = it } != null) {
                if (!TextUtils.isEmpty(line)) {
                    builder.append(line)
                    break
                }
            }
            oom_adj_val = builder.toString()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                memFile?.close()
            } catch (e: IOException) {
                // 关闭失败时忽略
            }
        }
        logger.info(oom_adj_val)
    }
}
