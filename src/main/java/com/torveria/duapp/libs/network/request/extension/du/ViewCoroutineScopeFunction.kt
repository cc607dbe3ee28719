/*
 * Takes a LifecycleOwner, reads its lifecycleScope and then always throws NullPointerException.
 */
package com.torveria.duapp.libs.network.request.extension.du

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * The Nothing return type records that invoke can never return normally.
 */
internal class ViewCoroutineScopeFunction : (LifecycleOwner) -> Nothing {
    override fun invoke(owner: LifecycleOwner): Nothing {
        owner.lifecycleScope
        throw NullPointerException()
    }
}
