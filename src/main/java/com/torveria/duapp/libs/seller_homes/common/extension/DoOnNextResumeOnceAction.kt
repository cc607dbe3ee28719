/*
 * A function type on LifecycleOwner whose invoke ignores the owner.
 */
package com.torveria.duapp.libs.seller_homes.common.extension

import androidx.lifecycle.LifecycleOwner

class DoOnNextResumeOnceAction : (LifecycleOwner) -> Unit {
    override fun invoke(owner: LifecycleOwner) {

    }
}
