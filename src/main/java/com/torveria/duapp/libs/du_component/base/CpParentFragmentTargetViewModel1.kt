/*
 * Lazily resolves a ViewModel from the owner that ownerSource returns at call time. It gives null,
 * not a fallback instance, when that owner is null, fails isOwnerAlive, or is not a
 * ViewModelStoreOwner. A usable owner supplies the ViewModel from its own store, with the supplied
 * factory or else the owner's default one, keyed by key().
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory

/**
 * 延迟拿外层LifecycleOwner
 */
internal class CpParentFragmentTargetViewModel1(
    private val ownerSource: () -> Any?,
    private val factory: () -> Any?,
    private val key: () -> Any?,
) : () -> ViewModel? {
    override fun invoke(): ViewModel? {
        // A non-null value that is not a LifecycleOwner throws ClassCastException here, outside
        // runCatching.
        val owner = ownerSource() as LifecycleOwner?

        return if (owner != null) {
            if (owner.isOwnerAlive() && owner is ViewModelStoreOwner) {
                // Failures are printed, reported and replaced by InstallCallbackHelper.newInstanceOf, so a usable
                // owner never gets null.
                runCatching {
                    owner.viewModelStore.getViewModel(
                        cls = ViewModel::class.java,
                        factory = factory() as ViewModelProvider.Factory? ?: owner.getViewModelFactory(),
                        key = key() as String?
                    )
                }
                    .onFailure {
                        it.printStackTrace()
                        reportError(it, "viewmodel_create_exception", null)
                    }
                    .getOrNull() ?: InstallCallbackHelper.newInstanceOf(4, "VM", ViewModel::class.java, null, null) as ViewModel
            } else {
                // A dead or storeless owner gets null, so callers must handle absence.
                null
            }
        } else {
            null
        }
    }
}
