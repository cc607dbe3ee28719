/*
 * Success handler for the unzip task: it notifies the update task of the validated key, then
 * schedules deletion of the archive at filePath through MiniThreadUtil.execute2.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.models.MiniBundleInfo
import com.torveria.duapp.modules.rn.models.MiniKey

internal class DoUnZipTaskOnKey(
    private val info: MiniBundleInfo,
    private val unzipIfNeeded: Boolean,
    private val filePath: String
) : Function1<Any?, Unit> {

    @Override
    override fun invoke(p1: Any?) {
        p1 as MiniKey
        MiniUpdateTaskAirforce.notifyUpdateSuccess(info, p1, unzipIfNeeded)
        MiniThreadUtil.execute2(DoUnZipTaskPostDelete(filePath))
    }
}
