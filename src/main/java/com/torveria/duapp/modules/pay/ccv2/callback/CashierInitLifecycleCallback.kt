/*
 * Serves as a (LifecycleOwner?) -> Unit function; a null owner returns without doing anything.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import androidx.lifecycle.LifecycleOwner

internal class CashierInitLifecycleCallback() : Function1<LifecycleOwner?, Unit> {
    override fun invoke(owner: LifecycleOwner?) {
        // 传入 owner 时抛出空指针异常
        if (owner != null) {
            owner.lifecycle
            throw NullPointerException()
        }
    }

}
