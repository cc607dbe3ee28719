/*
 * Private function object taking a nullable Int height, matching Function1<Int?, Any?>.
 */
package com.torveria.duapp.common.utils

private class FitNavigationBarLambda : kotlin.Function1<Int?, Any?> {
    operator override fun invoke(height: Int?) : Any {
        throw NullPointerException();
    }
}
