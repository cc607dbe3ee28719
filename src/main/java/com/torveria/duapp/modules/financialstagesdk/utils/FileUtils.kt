package com.torveria.duapp.modules.financialstagesdk.utils

import java.io.File

/** File helpers of the finance SDK. */
object FileUtils {
    /** Makes sure that the folder at path exists (with its parents); a file of that name is replaced. */
    @JvmStatic
    fun ensureDirectory(path: String): File {
        val dir = File(path)
        if (dir.isFile) {
            dir.delete()
        }
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }
}
