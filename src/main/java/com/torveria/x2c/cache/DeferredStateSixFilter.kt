/*
 * A shared predicate that accepts DeferredItem entries whose state equals 6 and rejects all
 * others.
 */
package com.torveria.x2c.cache

import kotlin.jvm.internal.Lambda
import deferred.DeferredItem

private object DeferredStateSixFilter : Lambda<Boolean>(1), (DeferredItem) -> Boolean {
    override operator fun invoke(it: DeferredItem): Boolean {
        return it.state == 6;
    }
}
