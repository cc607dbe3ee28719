/*
 * Binds the first child of a ViewGroup on every invocation, with no exception handling, so any
 * failure in binder reaches the caller.
 */
package com.torveria.duapp.common.extension

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

internal class FirstChildViewBindingNotNullLambda<T : ViewBinding>(
    private val group: ViewGroup,
    private val binder: (view: View) -> T
) : () -> T {

    override fun invoke(): T {
        val contentView = group.getChildAt(0)
        return binder.invoke(contentView)
    }

}
