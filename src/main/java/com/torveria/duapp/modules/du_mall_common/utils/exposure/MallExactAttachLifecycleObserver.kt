/*
 * Returns a lifecycle event observer that singles out ON_RESUME and ON_DESTROY, with empty
 * handling for both and no action for any other event.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

fun MallExactAttachLifecycleObserver(): LifecycleEventObserver =
    LifecycleEventObserver { source, event ->
        if (event == Lifecycle.Event.ON_RESUME) {

        }
        if (event == Lifecycle.Event.ON_DESTROY) {

        }
    }
