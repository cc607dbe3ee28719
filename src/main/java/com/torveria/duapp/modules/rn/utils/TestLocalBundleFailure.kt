/*
 * Failure outcome of the local bundle check; it rethrows the error unchanged.
 */
package com.torveria.duapp.modules.rn.utils


internal object TestLocalBundleFailure : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        throw error
    }
}
