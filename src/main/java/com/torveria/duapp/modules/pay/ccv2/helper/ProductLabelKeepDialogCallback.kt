/*
 * Adapts an optional no-argument callback into a LifecycleOwner function; the owner is ignored,
 * and a null callback does nothing.
 */
package com.torveria.duapp.modules.pay.ccv2.helper

import androidx.lifecycle.LifecycleOwner

class ProductLabelKeepDialogCallback(val callback: (() -> Unit)?) : (LifecycleOwner) -> Unit {
    override fun invoke(owner: LifecycleOwner) {
        callback?.invoke()
    }
}
