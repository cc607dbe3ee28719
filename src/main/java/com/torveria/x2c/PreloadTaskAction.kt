/*
 * A class-based function object with no arguments and no result value.
 */
package com.torveria.x2c

import kotlin.jvm.internal.Lambda

private class PreloadTaskAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        throw NullPointerException();
    }
}
