/*
 * Builds a ViewBinding from the first child of the Activity's android.R.id.content container on
 * every invocation, which is where setContentView places the layout root. Exceptions are handled
 * as in FirstChildViewBindingLambda.
 */
package com.torveria.duapp.common.extension

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.debug.EnvFlags
import com.torveria.duapp.libs.bpm.BM

internal class ViewBindingLambda<T : ViewBinding>(
    private val activity: Activity,
    private val binder: (view: View) -> T
) : () -> T? {

    override fun invoke(): T? {
        return runCatching {
            // Before a layout is set, the safe calls stop early and invoke returns null without
            // calling binder.
            activity.findViewById<ViewGroup>(android.R.id.content)
                ?.getChildAt(0)
                ?.let(binder)
        }.onFailure { e ->
            e.printStackTrace()
            // Rethrow when the flag is set, otherwise report the failure and return null
            if (EnvFlags.isInternalTest) {
                throw e
            } else {
                "community_viewBinding_exception".takeIf { it.isNotEmpty() }?.let {
                    BM.community().f(it, e, null)
                }
            }
        }.getOrNull()
    }

}
