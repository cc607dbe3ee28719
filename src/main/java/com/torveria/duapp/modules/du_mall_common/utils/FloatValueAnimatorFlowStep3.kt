/*
 * Zero-argument function object that throws NullPointerException when invoked.
 */
package com.torveria.duapp.modules.du_mall_common.utils

internal class FloatValueAnimatorFlowStep3 : () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
