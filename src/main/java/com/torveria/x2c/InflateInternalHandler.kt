/*
 * A class-based function object that receives a Throwable and returns Unit.
 */
package com.torveria.x2c

import kotlin.jvm.internal.Lambda

private class InflateInternalHandler : Lambda<Unit>(0), (Throwable) -> Unit {
    override operator fun invoke(it: Throwable) {
        throw NullPointerException();
    }
}
