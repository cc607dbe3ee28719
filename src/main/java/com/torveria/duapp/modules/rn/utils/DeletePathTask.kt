/*
 * Task that deletes the given path through FileUtils when invoked.
 */
package com.torveria.duapp.modules.rn.utils

import kotlin.Unit

internal class DeletePathTask(
    private val path: String
) : Function0<Unit> {

    override fun invoke() {
        FileUtils.deletePath(path)
    }
}
