/*
 * Success outcome of the hash re-check; it calls notifyUpdateSuccess with the constructor key and
 * bundle info and ignores the key argument.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.models.MiniBundleInfo
import com.torveria.duapp.modules.rn.models.MiniKey
import kotlin.Unit

internal class DoubleCheckFileHashSuccessHandler(
    private val miniKey: MiniKey, private val bundleInfo: MiniBundleInfo
) : Function1<MiniKey, Unit> {

    override fun invoke(key: MiniKey) {
        MiniUpdateTask.notifyUpdateSuccess(miniKey, bundleInfo)
    }
}
