/*
 * Measures and empties the app's internal and external cache directories on background IO
 * coroutines, and reports each result to a React Native callback. calculateStorageSpace sums file
 * sizes recursively and turns the total into a readable string with formatSize. clearCache waits
 * 500 ms, then deletes both directory trees, children before parents. Both hold this object's
 * monitor during the disk work, so a size scan and a delete never overlap.
 */
package com.torveria.duapp.libs.seller_rn.utils

import androidx.lifecycle.MutableLiveData
import app.file.FileUtils
import app.log2.AppLogger
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.WritableNativeMap
import com.torveria.duapp.common.base.BaseApplication
import java.io.File
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object StorageSpaceHelper {

    val clearStatus = MutableLiveData<Boolean>()
    val calStatus = MutableLiveData<Boolean>()

    private var storageJob: Job? = null

    fun calculateStorageSpace(callback: Callback) {
        // 加锁防止计算缓存
        storageJob?.run {
            // If an earlier scan is still running, this call returns without ever invoking its
            // callback.
            if (isActive) {
                return
            }
        }
        storageJob = GlobalScope.launch (Dispatchers.IO){
            try {
                val cacheSize = synchronized(StorageSpaceHelper) {
                    getDirectorySize(BaseApplication.getInstance().cacheDir) +
                            getDirectorySize(BaseApplication.getInstance().externalCacheDir)
                }
                // The first argument is null and the second is the formatted size, such as "1.5
                // KB".
                callback(null, formatSize(cacheSize))
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.tag("StorageSpaceHelper").d(e.message, null)
            }
        }
    }

    /**
     * 清除缓存
     */
    fun clearCache(callback: Callback) {
        GlobalScope.launch(Dispatchers.IO) {
            delay(500)
            val params = WritableNativeMap()
            try {
                val clearCacheOK = synchronized(StorageSpaceHelper) {
                    // both directories are always cleared, even if the first one fails
                    val cacheCleared = deleteRecursively(BaseApplication.getInstance().cacheDir)
                    val externalCacheCleared = deleteRecursively(BaseApplication.getInstance().externalCacheDir)
                    cacheCleared && externalCacheCleared
                }
                // On success the map stays empty; on an exception the map carries "msg" and the
                // flag is false.
                callback.invoke(params, clearCacheOK)
            } catch (e: Exception) {
                params.putString("msg", e.message)
                callback.invoke(params, false)
                e.printStackTrace()

                AppLogger.tag("StorageSpaceHelper").d(e.message, null)
            }
        }
    }

    /**
     * Children are deleted first so each directory is empty when FileUtils.deleteFile reaches it.
     * Only the top-level delete's result is returned, and failures on children are ignored.
     */
    private fun deleteRecursively(file: File?): Boolean {
        if (file != null && file.isDirectory) {
            val files = file.list()
            files?.forEach {
                deleteRecursively(File(file, it))
            }
        }
        return FileUtils.deleteFile(file)
    }

    private fun getDirectorySize(dir: File?): Long {
        var size: Long = 0
        // A null directory, such as an unavailable externalCacheDir, or a missing one counts as 0
        // bytes.
        if (null == dir || !dir.exists()) {
            return size
        }
        val files = dir.listFiles()
        if (files != null) {
            for (file in files) {
                if (file.isFile) {
                    size += file.length()
                } else if (file.isDirectory) {
                    size += getDirectorySize(file)
                }
            }
        }
        return size
    }

    @JvmStatic
    fun formatSize(size: Long): String {
        // "###.##" keeps at most two decimals and uses the default locale's separator. For
        // example, 1536 bytes gives "1.5 KB", 512 gives "0.5 KB", and 5242880 gives "5 MB".
        val df = DecimalFormat("###.##")
        var obj = size.toFloat()
        return if (obj / 1024 < 1024) {
            ((obj / 1024).let { df.format(it) } + " KB")
        } else if (obj / (1024 * 1024) < 1024) {
            (obj / (1024 * 1024)).let { df.format(it) } + " MB"
        } else {
            (obj / (1024 * 1024 * 1024)).let { df.format(it) } + " GB"
        }
    }
}
