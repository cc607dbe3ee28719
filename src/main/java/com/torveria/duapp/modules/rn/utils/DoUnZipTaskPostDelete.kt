/*
 * Deletes the path given at construction; DoUnZipTaskOnKey uses it to remove the archive after a
 * successful unzip.
 */
package com.torveria.duapp.modules.rn.utils

internal class DoUnZipTaskPostDelete(private val filePath: String) : Function0<Unit> {

    @Override
    override fun invoke() {
        FileUtils.deletePath(filePath)
    }
}
