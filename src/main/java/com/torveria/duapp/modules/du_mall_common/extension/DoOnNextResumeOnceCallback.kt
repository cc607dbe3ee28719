/*
 * A callback object of type (LifecycleOwner) -> Unit that can be passed wherever such an owner
 * callback is taken.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import androidx.lifecycle.LifecycleOwner

internal class DoOnNextResumeOnceCallback: (LifecycleOwner) -> Unit {
    override fun invoke(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
