/*
 * Builds the list of Fenriria and SoLoader leftovers that the base class may delete. It first maps
 * each file name to its size from soloader_x64, or from soloader when the x64 directory is absent.
 * A fenriria/so entry becomes clearable when a file in its unzip folder has the same name and size
 * in that map. A fenriria/file entry becomes clearable when its install and unzip contents have
 * equal total size, and then every child except install is listed. Five legacy directories under
 * filesDir and its parent are added whenever they exist.
 */
package com.torveria.duapp.common.base.delegate.clear

import android.content.Context
import app.file.FileUtils
import app.log2.AppLogger
import com.torveria.duapp.disk.clear.DefaultDiskCacheClear
import java.io.File

/**
 * 清理 fenriria、Soloader 组件告诉存储的文件
 */
class FenririaDiskClear : DefaultDiskCacheClear() {

    /**
     * Returns Fenriria so and file directories whose content already matches by size, plus legacy
     * app_libs directories, which are returned whenever they exist.
     */
    override fun fetchNormalClearablePaths(context: Context): List<String> {
        var list = mutableListOf<String>()
        //Fenriria
        //目录：data/data/pkgName/files/fenriria/
        val fenririaDir = File(context.filesDir, "fenriria")

        //目录：data/data/pkgName/files/soloader/
        val soloaderVersion: MutableMap<String, Long> = mutableMapOf()
        val soloaderX64Dir = File(context.filesDir, "soloader_x64")
        // The x64 directory wins: when it exists, the plain soloader directory is not read, so its
        // sizes never enter the map.
        if (soloaderX64Dir.exists()) {
            soloaderX64Dir.listFiles()?.forEach {
                soloaderVersion[it.name] = it.length()
            }
        } else {
            val soloaderDir = File(context.filesDir, "soloader")
            if (soloaderDir.exists()) {
                soloaderDir.listFiles()?.forEach {
                    soloaderVersion[it.name] = it.length()
                }
            }
        }

        //目录：data/data/pkgName/files/fenriria/so
        val soPathDir = File(fenririaDir, "so")
        soPathDir.listFiles()?.forEach {
            //so文件，目录：data/data/pkgName/files/fenriria/so/xxx[name]/unzip
            val soFile = File(it, "unzip")
            if (!soFile.exists()) {
                return@forEach
            }
            // Each match adds the path of the so entry, not of the matched file, so the whole
            // named folder is listed.
            soFile.listFiles()?.forEach soFileForeach@{ fileItem ->
                val tempVersion = soloaderVersion[fileItem.name]
                // Both the name and the byte length must match. For example, libfoo.so with 1024
                // bytes in unzip and 1024 in the map matches, while a missing name or a size of
                // 1023 only logs.
                if (tempVersion != null && tempVersion == fileItem.length()) {
                    list.add(it.path)
                } else {
                    AppLogger.tag("FenririaDiskClear").info("磁盘清理：无法清理  so 文件夹 ${it.path}")
                }
            }
        }
        //file文件，目录：data/data/pkgName/files/fenriria/file/xxx[name]
        //            data/data/pkgName/files/fenriria/file/xxx[name]/install
        //            data/data/pkgName/files/fenriria/file/xxx[name]/unzip
        val filePathDir = File(fenririaDir, "file")
        filePathDir.listFiles()?.forEach {
            if (it != null) {
                val installFile = File(it, "install")
                // Size is 0 when the entry is missing, the length for a plain file, or the
                // recursive size for a directory.
                val installSize = if (!installFile.exists()) 0L else if (installFile.isFile) installFile.length() else FileUtils.sizeOf(installFile)
                val unzipFile = File(it, "unzip")
                val unzipSize = if (!unzipFile.exists()) {
                    0L
                } else if (unzipFile.isFile) {
                    unzipFile.length()
                } else {
                    FileUtils.sizeOf(unzipFile)
                }
                // Equal sizes count as installed; when both are missing, 0 equals 0, so the check
                // also passes.
                if (installSize == unzipSize) {
                    // The install child is kept, and unzip and any other children are listed.
                    val path = it.listFiles()
                        ?.filter { fileItem ->
                            fileItem.name != "install"
                        }
                        ?.map { subItem ->
                            subItem.path
                        }
                    if (path != null) {
                        list.addAll(path)
                    }
                } else {
                    // Logs only when unzip has content, so an entry with nothing unzipped stays
                    // silent.
                    if (unzipSize > 0) {
                        AppLogger.tag("FenririaDiskClear").info("磁盘清理：无法清理  file 文件夹 ${it.path}")
                    }
                }
            }
        }
        // These legacy locations are listed without any size check.
        val fenriria = File(context.filesDir.parentFile, "app_libs")
        if (fenriria.exists()) {
            list.add(fenriria.path)
        }
        val fenririaX64 = File(context.filesDir.parentFile, "app_libs_x64")
        if (fenririaX64.exists()) {
            list.add(fenririaX64.path)
        }
        val fenririaInstall = File(context.filesDir, "fenriria-install")
        if (fenririaInstall.exists()) {
            list.add(fenririaInstall.path)
        }
        val appLibs = File(context.filesDir, "app_libs")
        if (appLibs.exists()) {
            list.add(appLibs.path)
        }
        val appLibsX64 = File(context.filesDir, "app_libs_x64")
        if (appLibsX64.exists()) {
            list.add(appLibsX64.path)
        }

        return list
    }

    override fun enableNormalClear(): Boolean {
        return true
    }
}
