/*
 * A shared preload predicate over a resource type and entry name that returns true for every
 * input.
 */
package com.torveria.x2c

import kotlin.jvm.internal.Lambda

private object BuildPreloadPredicate : Lambda<Boolean>(2), (Int, String) -> Boolean {
    override operator fun invoke(x2cResType: Int, resourceEntryName: String): Boolean {
        return true;
    }
}
