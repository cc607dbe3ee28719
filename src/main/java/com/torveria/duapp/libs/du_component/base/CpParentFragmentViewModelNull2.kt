/*
 * Always returns null; its Nothing? type fits any nullable-result lambda.
 */
package com.torveria.duapp.libs.du_component.base

internal object CpParentFragmentViewModelNull2 : () -> Nothing? {
    override fun invoke(): Nothing? {
        return null
    }
}
