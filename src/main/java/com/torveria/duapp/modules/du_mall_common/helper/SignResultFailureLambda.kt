/*
 * A callback taking a nullable message that reports false to the SignResultListener and returns
 * Unit. The message is unused.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import kotlin.Unit

internal class SignResultFailureLambda(
    val callback: SignResultListener?
) : Function1<String?, Unit?> {
    override operator fun invoke(msg: String?): Unit? {
        callback!!.onResult(false)
        return Unit
    }
}
