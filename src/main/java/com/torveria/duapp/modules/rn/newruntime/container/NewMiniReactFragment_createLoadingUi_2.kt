/*
 * Zero-argument action that finishes the fragment's activity, first reporting it to
 * ActivityAop.onPreFinish with its own fixed tag; a detached fragment (null activity) makes the
 * call a no-op.
 */
package com.torveria.duapp.modules.rn.newruntime.container

import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import kotlin.Unit
import kotlin.jvm.internal.Lambda

class NewMiniReactFragment_createLoadingUi_2(val fragment: NewMiniReactFragment) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        fragment.activity?.let {
            ActivityAop.onPreFinish(
                it,
                "com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactFragment\$createLoadingUi\$2",
                "invoke"
            )
            it.finish()
        }
    }
}
