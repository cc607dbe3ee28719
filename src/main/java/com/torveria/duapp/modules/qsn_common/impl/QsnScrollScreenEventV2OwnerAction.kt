/*
 * V2 callback receiving a LifecycleOwner; the owner is ignored and nothing happens.
 */
package com.torveria.duapp.modules.qsn_common.impl

import androidx.lifecycle.LifecycleOwner

internal class QsnScrollScreenEventV2OwnerAction : (LifecycleOwner) -> Unit {

    override fun invoke(p0: LifecycleOwner) {
    }
}
