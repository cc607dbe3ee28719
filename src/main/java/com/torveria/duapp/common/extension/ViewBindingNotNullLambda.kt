/*
 * Binds the first child of the Activity's content container like ViewBindingLambda, but never
 * returns null: a missing container or child throws IllegalStateException instead.
 */
package com.torveria.duapp.common.extension

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

internal class ViewBindingNotNullLambda<T : ViewBinding>(
    private val activity: Activity,
    private val binder: (view: View) -> T
) : () -> T {

    override fun invoke(): T {
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
            ?.getChildAt(0)
        if (contentView != null) {
            return binder.invoke(contentView)
        } else {
            throw IllegalStateException("contentView is null")
        }
    }

}
