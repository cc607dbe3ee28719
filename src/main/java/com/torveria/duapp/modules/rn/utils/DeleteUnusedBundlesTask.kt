/*
 * Task that asks MiniFileUtils to delete the unused bundles for the given key when a background
 * executor runs it.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.models.MiniKey
import kotlin.Unit

internal class DeleteUnusedBundlesTask(
    private val key: MiniKey
) : Function0<Unit> {

    override fun invoke() {
        MiniFileUtils.deleteUnusedBundles(key)
    }
}
