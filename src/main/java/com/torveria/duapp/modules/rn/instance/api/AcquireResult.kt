/*
 * Reports how acquiring an instance ended: a Success holding the provider, or a Failure holding
 * the error.
 */
package com.torveria.duapp.modules.rn.instance.api

import com.torveria.duapp.modules.rn.instance.provider.NewMiniReactInstanceProvider
import raltavex.RaltaVexError

sealed interface AcquireResult {
    data class Success(
        val provider: NewMiniReactInstanceProvider,
    ) : AcquireResult

    data class Failure(
        val error: RaltaVexError,
    ) : AcquireResult
}
