/*
 * Failure step for a built-in bundle: any Throwable, such as the IllegalStateException thrown
 * while reading the config, goes to notifyUpdateFailure as IllegalLocalBundle.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.models.MiniInfoModel

/**
 * 内置包加载失败时通知更新失败
 */
internal class MiniUpdateTaskAirforceTryLoadLocalPackage3 constructor(
    private val miniId: String,
) : (@ParameterName("it") Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        MiniUpdateTaskAirforce.notifyUpdateFailure(
            MiniInfoModel(miniId),
            MiniError.IllegalLocalBundle,
            it
        )
    }
}
