/*
 * Invoked with a lifecycle owner, drops this activity's entry from LayoutSize.layoutListeners when
 * present; the owner passed in is not read.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner

internal class ActivityListenerRemover(private val activity: AppCompatActivity) : (LifecycleOwner) -> Unit {

    override fun invoke(lifecycle: LifecycleOwner) {
        if (LayoutSize.layoutListeners.containsKey(activity)) {
            LayoutSize.layoutListeners.remove(activity)
        }
    }
}
