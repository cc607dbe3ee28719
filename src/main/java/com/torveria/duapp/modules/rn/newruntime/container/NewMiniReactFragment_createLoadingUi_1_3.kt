/*
 * Zero-argument action that asks the fragment to reload each time it is invoked; it keeps no state
 * besides the fragment reference.
 */
package com.torveria.duapp.modules.rn.newruntime.container

import kotlin.Unit
import kotlin.jvm.internal.Lambda

class NewMiniReactFragment_createLoadingUi_1_3(val fragment: NewMiniReactFragment) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        fragment.reload()
    }
}
