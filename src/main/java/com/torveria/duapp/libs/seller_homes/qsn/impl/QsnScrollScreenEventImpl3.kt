/*
 * Callback taking a LifecycleOwner; each invocation throws NullPointerException unconditionally.
 */
package com.torveria.duapp.libs.seller_homes.qsn.impl

import androidx.lifecycle.LifecycleOwner

class QsnScrollScreenEventImpl3 : (LifecycleOwner) -> Unit {

    override fun invoke(lifecycleOwner: LifecycleOwner) {
        throw NullPointerException()
    }
}
