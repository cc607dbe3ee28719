/*
 * Resolves an optional ViewModel from a lifecycle owner fetched lazily on each call. It returns
 * null when target yields no owner, when isOwnerAlive is false, or when the owner is not a
 * ViewModelStoreOwner. Otherwise it looks in the owner's store using the supplied factory, or the
 * owner's default, and the supplied key.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory

class CpParentViewModelMayNullTarget2(private val target: () -> LifecycleOwner?, private val factory: () -> ViewModelProvider.Factory?, private val key: () -> String?) : () -> ViewModel? {

    override operator fun invoke(): ViewModel? {
        val target = target.invoke() ?: return null
        if (!target.isOwnerAlive() || target !is ViewModelStoreOwner) {
            return null
        }
        // The factory and key lambdas run inside runCatching, so their errors are caught and the
        // InstallCallbackHelper instance is returned instead.
        val result = kotlin.runCatching {
            target.viewModelStore.getViewModel(
                ViewModel::class.java,
                (factory.invoke() ?: target.getViewModelFactory()),
                key.invoke()
            )
        }
        result.onFailure {
            it.printStackTrace()
            reportError(it, "viewmodel_create_exception", null)
        }
        return result.getOrNull() ?: InstallCallbackHelper.newInstanceOf(4, "VM", ViewModel::class.java, null, null) as ViewModel
    }
}
