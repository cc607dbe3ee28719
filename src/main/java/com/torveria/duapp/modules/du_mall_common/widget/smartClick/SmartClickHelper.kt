/*
 * Makes SmartClickHelper a LifecycleOwner backed by its own LifecycleRegistry.
 */
package com.torveria.duapp.modules.du_mall_common.widget.smartClick

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class SmartClickHelper : LifecycleOwner {

    /**
     * Created on first lifecycle read, then reused.
     */
    private val lifecycleRegistry: LifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}
