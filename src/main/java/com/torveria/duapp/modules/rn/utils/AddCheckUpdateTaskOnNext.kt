/*
 * Next-value callback of the add-check-update flow; it only logs the received map of mini id to
 * package info at verbose level.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.models.MiniPackageInfo

internal class AddCheckUpdateTaskOnNext: Function1<Map<String, MiniPackageInfo?>, Unit> {

    override fun invoke(tag: Map<String, MiniPackageInfo?>) {
        MiniLog.verbose("MiniUpdateTask", "addCheckUpdateTask onNext tag=$tag")
    }
}
