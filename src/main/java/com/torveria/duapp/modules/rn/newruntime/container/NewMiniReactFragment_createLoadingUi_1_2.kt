/*
 * Zero-argument action that, when the fragment still has an activity, reports the coming finish to
 * ActivityAop.onPreFinish under this action's fixed class name and "invoke", then finishes that
 * activity; with no activity it does nothing.
 */
package com.torveria.duapp.modules.rn.newruntime.container

import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import kotlin.Unit
import kotlin.jvm.internal.Lambda

class NewMiniReactFragment_createLoadingUi_1_2(val fragment: NewMiniReactFragment) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        fragment.activity?.let {
            ActivityAop.onPreFinish(
                it,
                "com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactFragment\$createLoadingUi\$1\$2",
                "invoke"
            )
            it.finish()
        }
    }
}
