/*
 * A LifecycleReference subclass whose onStateChanged ignores every lifecycle event, so it does
 * nothing when the owner's state changes.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.modules.du_mall_common.lifecycle.LifecycleReference

internal class MallHeightDitherMonitorImpl : LifecycleReference<Any>() {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {}
}
