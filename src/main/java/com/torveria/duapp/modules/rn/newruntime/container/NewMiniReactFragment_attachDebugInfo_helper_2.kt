/*
 * Zero-argument function that asks the fragment's container controller to handle key code 82 and
 * returns its Boolean answer.
 */
package com.torveria.duapp.modules.rn.newruntime.container

import android.view.KeyEvent
import com.torveria.duapp.modules.rn.container.MiniReactContainerController
import kotlin.jvm.internal.Lambda

class NewMiniReactFragment_attachDebugInfo_helper_2(val fragment: NewMiniReactFragment) : Lambda<Boolean>(0),
    Function0<Boolean> {
    override fun invoke(): Boolean {
        var block: MiniReactContainerController.() -> Boolean = {
            KeyEvent(1, 82)
            handleKeyEvent(82)
        }
        // A null containerController skips the block entirely, and the elvis turns that case into
        // false.
        return fragment.containerController?.let(block) ?: false
    }
}
