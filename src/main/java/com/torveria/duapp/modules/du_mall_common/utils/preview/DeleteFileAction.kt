/*
 * Deletes the file at the stored path through FileUtils.deleteFile when invoked.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview

import app.file.FileUtils
import java.io.File

internal class DeleteFileAction(private val filePath: String) : () -> Unit {
    override fun invoke() {
        File(filePath).let(FileUtils::deleteFile)
    }
}
