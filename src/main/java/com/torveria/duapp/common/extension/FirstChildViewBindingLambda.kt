/*
 * Builds a ViewBinding from the first child of a given ViewGroup each time it is invoked, catching
 * any exception from binding; the result is null unless EnvFlags.isInternalTest makes it rethrow.
 */
package com.torveria.duapp.common.extension

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.debug.EnvFlags
import com.torveria.duapp.libs.bpm.BM

internal class FirstChildViewBindingLambda<T : ViewBinding>(
    private val group: ViewGroup,
    private val binder: (view: View) -> T
) : () -> T? {

    override fun invoke(): T? {
        return runCatching {
            // An empty group gives null from getChildAt(0), so invoke returns null without calling
            // binder.
            group.getChildAt(0)?.let(binder)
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
