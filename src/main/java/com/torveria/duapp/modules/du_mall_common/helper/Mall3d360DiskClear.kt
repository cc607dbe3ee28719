/*
 * Registers the mall 3D and 360 caches with the DefaultDiskCacheClear framework. enableNormalClear
 * reads a remote switch. fetchNormalClearablePaths first gathers candidate directories: the
 * mall_3d and mall_360 storage dirs and, behind a second remote switch, models folders and
 * hash-named image folders in the external cache. It then lists the direct children of those
 * directories and keeps the stale ones. StorageDirs resolves each named directory, preferring
 * app-specific external storage.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import android.content.Context
import android.os.Environment
import app.downloader.DownloadFileUtils
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.disk.clear.DefaultDiskCacheClear
import java.io.File

/**
 * 本地3D&360 缓存清理 , 遍历3D/360目录下超过七天到文件，进行删除
 */
class Mall3d360DiskClear : DefaultDiskCacheClear() {

    override fun enableNormalClear(): Boolean {
        return RemoteConfigHelper.getBoolean("mall_module", "mall_3d_delete_cache", true)
    }

    override fun fetchNormalClearablePaths(context: Context): MutableList<String> {
        val paths = mutableListOf<String>()

        // mall 模块的 3D、360 缓存目录
        val duFile = StorageDirs.getStorageDir(context.applicationContext, "mall_3d")
        val duFile360 = StorageDirs.getStorageDir(context.applicationContext, "mall_360")
        val cachePathList = ArrayList<String>()
        // Only directories that exist are queued, so a missing directory adds nothing.
        if (duFile.exists()) {
            cachePathList.add(duFile.absolutePath)
        }
        if (duFile360.exists()) {
            cachePathList.add(duFile360.absolutePath)
        }

        // 清理 老3D 和 旧3D的缓存
        if (RemoteConfigHelper.getBoolean("mall_module", "mall_3d_delete_old_cache", true)) {
            val modelsDir = StorageDirs.getStorageDir(context, "models")
            if (modelsDir.exists()) {
                cachePathList.add(modelsDir.absolutePath)
            }
            // Goes two levels up from models. For an external dir such as
            // .../Android/data/<pkg>/files/models this gives .../<pkg>, so a models folder beside
            // files is checked as well. With the internal fallback <filesDir>/models, it checks a
            // models folder beside filesDir.
            val srcFile = modelsDir.parentFile?.parentFile
            if (srcFile != null) {
                val modelsFile = File(srcFile, "models")
                if (modelsFile.exists()) {
                    cachePathList.add(modelsFile.absolutePath)
                }
            }

            // 旧3D缓存：32 位字母数字命名的目录，且子级文件全为两位数字命名的 png
            val cacheFileDir = DownloadFileUtils.getExternalCachePath(context.applicationContext)
            // listFiles returns null when the path is not a readable directory, and the safe call
            // then skips the scan.
            File(cacheFileDir).listFiles()?.forEach { cache ->
                val oldMD5Cache = cache.takeIf {
                    // 32 位长度的目录名
                    it.isDirectory && it.name.matches(Regex("^[a-zA-Z0-9]{32}$"))
                }
                // A folder counts as an old cache only if it has at least one child and every
                // child is a file with a two-digit png name such as 01.png or 12.png. An empty
                // folder fails takeIf and falls to the false default.
                val isOldCacheDir = oldMD5Cache
                    ?.listFiles()
                    ?.takeIf { it.isNotEmpty() }
                    //子级文件全为 两位数字的图片
                    ?.all {
                        it.isFile && it.name.matches(Regex("^\\d{2}.png$"))
                    } ?: false

                if (isOldCacheDir) {
                    cachePathList.add(cache.absolutePath)
                }
            }
        }

        // 只按最后修改时间判断是否过期，文件夹和文件同样处理
        val cacheFiles: MutableList<File> = mutableListOf()
        for (path in cachePathList) {
            val file = File(path)
            // A directory that vanished or cannot be read yields null and adds no children.
            cacheFiles.addAll(file.listFiles()?.toList() ?: listOf())
        }

        for (cache in cacheFiles) {
            // 缓存文件过期时间为7天
            val isExpire = System.currentTimeMillis() - cache.lastModified() > 604800000L
            if (isExpire) {
                paths.add(cache.absolutePath)
            }

        }

        return paths
    }

    object StorageDirs {
        /**
         * App专属目录，外部存储不可用时使用内部 files 目录。
         */
        @JvmStatic
        fun getStorageDir(context: Context, type: String): File {
            var appDir: File
            // Example: type mall_3d resolves to <filesDir>/mall_3d when external storage is not
            // mounted. The File returned by the fallback is not created, which is why callers
            // check exists().
            appDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                val externalDir = context.getExternalFilesDir(type)
                // getExternalFilesDir can still return null while storage is mounted. This early
                // return then falls back to internal files, and the assignment to appDir is
                // skipped.
                return externalDir ?: File(context.filesDir, type)
            } else {
                File(context.filesDir, type)
            }
            return appDir
        }
    }

}
