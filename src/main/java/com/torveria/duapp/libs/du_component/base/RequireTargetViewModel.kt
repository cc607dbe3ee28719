/*
 * Resolves an ExtraLifecycleViewModel on each invocation, calling requireTarget again every time.
 * It applies the same fallback chain as the dialog fragment base: first the owner's
 * ViewModelStore, then a reflectively built instance if that throws, then ViewModelFallback when
 * the target has no store.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory

/**
 * Resolves an [ExtraLifecycleViewModel] from the owner supplied by [requireTarget].
 */
internal class RequireTargetViewModel(private val requireTarget: () -> Any?) :
    () -> ExtraLifecycleViewModel {
    override fun invoke(): ExtraLifecycleViewModel {
        // The nullable cast lets null through, and null reaches the else branch with the
        // not-ViewModelStoreOwner message. A non-null target that is not a LifecycleOwner throws
        // ClassCastException here.
        val lifecycleOwner = requireTarget() as LifecycleOwner?
        return if (lifecycleOwner is ViewModelStoreOwner) {
            runCatching {
                getViewModel(
                    lifecycleOwner.viewModelStore,
                    ExtraLifecycleViewModel::class.java,
                    getViewModelFactory(lifecycleOwner),
                    null
                )
            }.onFailure {
                it.printStackTrace()
                reportError(it, "viewmodel_create_exception", null)
            }.getOrNull() ?: ExtraLifecycleViewModel::class.java.getDeclaredConstructor().newInstance()
        } else {
            ViewModelFallback.create(ExtraLifecycleViewModel::class.java,
                "target LifecycleOwner not ViewModelStoreOwner", null, null) as ExtraLifecycleViewModel
        }
    }
}
