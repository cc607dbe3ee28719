/*
 * Deletes the path given at construction, with the same body as DoUnZipTaskPostDelete.
 */
package com.torveria.duapp.modules.rn.utils

internal class DoUnZipTaskPostDeleteOnFailure(private val filePath: String) : Function0<Unit> {

    @Override
    override fun invoke() {
        FileUtils.deletePath(filePath)
    }
}
