/*
 * A single shared object that accepts a nullable String, ignores it, and returns Unit.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import kotlin.Unit

/** 空操作的回调 */
internal object SignNoopLambda : Function1<String?, Unit> {
    override operator fun invoke(it: String?): Unit {
        return Unit
    }
}
