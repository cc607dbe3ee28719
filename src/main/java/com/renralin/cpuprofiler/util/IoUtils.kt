package com.renralin.cpuprofiler.util

import java.io.BufferedReader
import java.io.Closeable
import java.io.File

object IoUtils {
    /** A reader of the file, or null when it can't be opened. */
    @JvmStatic
    fun openReader(file: File): BufferedReader? {
        return try {
            file.bufferedReader()
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (_: Exception) {
        }
    }
}
