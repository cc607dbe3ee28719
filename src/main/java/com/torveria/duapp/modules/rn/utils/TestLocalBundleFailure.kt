package com.torveria.duapp.modules.rn.utils

import kotlin.jvm.functions.Function1

/**
 * Rethrows the validation error instead of handling it.
 */
internal object TestLocalBundleFailure : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        throw error
    }
}
