/*
 * Zero-argument action that simply triggers the fragment's reload whenever it is invoked.
 */
package com.torveria.duapp.modules.rn.newruntime.container

import kotlin.Unit
import kotlin.jvm.internal.Lambda

class NewMiniReactFragment_createLoadingUi_3(val fragment: NewMiniReactFragment) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        fragment.reload()
    }
}
