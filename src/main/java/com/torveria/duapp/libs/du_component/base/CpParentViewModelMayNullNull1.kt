/*
 * A no-argument supplier whose every call returns null.
 */
package com.torveria.duapp.libs.du_component.base

object CpParentViewModelMayNullNull1 : () -> Nothing? {

    override operator fun invoke(): Nothing? = null
}
