/*
 * Module-internal action that takes a LifecycleOwner as its only parameter.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import androidx.lifecycle.LifecycleOwner

internal fun trafficStatsOwnerAction2(owner: LifecycleOwner) {
    throw NullPointerException()
}
