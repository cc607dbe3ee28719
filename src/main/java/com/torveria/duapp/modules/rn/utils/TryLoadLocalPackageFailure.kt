/*
 * Reports a failed local package check as MiniError.IllegalLocalBundle through
 * notifyUpdateFailure, using a MiniInfoModel built with a null id.
 */
package com.torveria.duapp.modules.rn.utils

import com.torveria.duapp.modules.rn.models.MiniInfoModel
import kotlin.Unit

internal class TryLoadLocalPackageFailure: Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        MiniUpdateTask.apply {
            notifyUpdateFailure(
                MiniInfoModel(null),
                MiniError.IllegalLocalBundle,
                error
            )
        }
    }
}
