package com.torveria.duapp.modules.financialstagesdk.utils.extension

import com.torveria.duapp.modules.financialstagesdk.utils.FsLog
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipFile

/**
 * @param outFilePath 输出路径
 * @return String 根目录名
 */
fun ZipFile.extractZip(outFilePath: String): String? {
    val outPutFile = File(outFilePath)
    if(!outPutFile.exists()) {
        outPutFile.mkdirs()
    }

    var rootDirName: String? = null
    val baseDir = File("$outFilePath${File.separator}")
    this.entries().asSequence().forEach { entry ->
        val fileName = entry.name

        val innerFile = ("$outFilePath${File.separator}$fileName").replace("\\*".toRegex(), "/")
        // Entries whose canonical path leaves the output directory, e.g. "../x", are skipped.
        if (!File(innerFile).isInsideDir(baseDir)) {
            FsLog.d("ZipFile skip ${entry.name}")
            return@forEach
        }
        val inputStream = this.getInputStream(entry)

        // Parent directories are created before the file is written.
        val index = innerFile.lastIndexOf('/')
        File(innerFile.substring(startIndex = 0, endIndex = index)).let { file ->
            if (!file.exists()) file.mkdirs()
        }

        File(innerFile).let { file ->
            if (file.isDirectory && file.parent == outFilePath && !innerFile.contains("__MACOSX")) {
                FsLog.d("ZipFile ${entry.name}")
                rootDirName = entry.name
            }
        }
        // Directory entries have no content to copy.
        if(File(innerFile).isDirectory) return@forEach
        FileOutputStream(innerFile).apply {
            inputStream.use { input ->
                input.copyTo(this)
            }
            close()
        }
    }
    return rootDirName
}

private fun File.isInsideDir(baseDir: File): Boolean {
    val basePath = baseDir.canonicalPath
    val path = canonicalPath
    // The trailing separator keeps "/out" from matching "/outer".
    val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
    return path == basePath || path.startsWith(prefix)
}
