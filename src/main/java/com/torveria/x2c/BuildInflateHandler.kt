/*
 * A single shared function object that takes an X2CLayoutHelper and returns Unit.
 */
package com.torveria.x2c

import kotlin.jvm.internal.Lambda

private object BuildInflateHandler : Lambda<Unit>(1), (X2CLayoutHelper) -> Unit {
    override fun invoke(it: X2CLayoutHelper) {
        throw NullPointerException();
    }
}
