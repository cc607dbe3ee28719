/*
 * Module-internal singleton function of two Ints that ignores both arguments and returns Unit.
 */
package com.torveria.duapp.common.extension

internal object SetOnApplyWindowInsetsListenerLambda : Function2<Int, Int, Unit> {
    override fun invoke(p1: Int, p2: Int) {
    }
}
