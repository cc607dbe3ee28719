/*
 * A single shared function object that takes an X2CInflateHelper and returns Unit.
 */
package com.torveria.x2c

import kotlin.jvm.internal.Lambda

private object BuildExceptionHandler : Lambda<Unit>(1), (X2CInflateHelper) -> Unit {
    override fun invoke(it: X2CInflateHelper) {
        throw NullPointerException();
    }
}
