/*
 * Binds a single View fixed at construction, calling binder again on every invocation.
 */
package com.torveria.duapp.common.extension

import android.view.View
import androidx.viewbinding.ViewBinding

internal class ViewBindingViewLambda<T : ViewBinding>(
    private val binder: (view: View) -> T,
    private val view: View
) : () -> T {

    override fun invoke(): T {
        return binder.invoke(view)
    }

}
