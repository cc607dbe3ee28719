package com.torveria.duapp.disk.clear

import android.content.Context
import java.io.File

/**
 * One kind of disk cache to clear: the paths it names are deleted when its normal clear is on,
 * then onCleared runs for anything that is not a plain file.
 */
abstract class DefaultDiskCacheClear {

    open fun enableNormalClear(): Boolean = false

    open fun fetchNormalClearablePaths(context: Context): List<String> = emptyList()

    open fun onCleared(context: Context) {
    }

    /** Deletes the clearable paths (when enabled) and returns how many bytes were freed. */
    fun clear(context: Context): Long {
        var freed = 0L
        if (enableNormalClear()) {
            for (path in fetchNormalClearablePaths(context)) {
                val file = File(path)
                if (file.exists()) {
                    freed += file.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
                    file.deleteRecursively()
                }
            }
        }
        onCleared(context)
        return freed
    }
}
