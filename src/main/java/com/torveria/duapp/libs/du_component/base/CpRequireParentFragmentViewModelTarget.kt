/*
 * Builds a ViewModel from a lifecycle owner that is resolved lazily on every call. When the owner
 * is a ViewModelStoreOwner, it looks in that store using the supplied factory, or the owner's
 * default, and the supplied key. Lookup errors are printed, reported and replaced by the
 * InstallCallbackHelper instance.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory

class CpRequireParentFragmentViewModelTarget(private val target: () -> LifecycleOwner?, private val factory: () -> ViewModelProvider.Factory?, private val key: () -> String?) : () -> ViewModel {

    override operator fun invoke(): ViewModel {
        val target = target.invoke()
        // A null target also fails this check, so a missing owner gets the
        // ReflectionHelper.findConstructor instance rather than null; no liveness check is made
        // here.
        return if (target is ViewModelStoreOwner) {
            val result = kotlin.runCatching {
                // Factory and key are read inside runCatching on every call, so a throwing lambda
                // ends in the fallback instance too.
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
            result.getOrNull() ?: InstallCallbackHelper.newInstanceOf(4, "VM", ViewModel::class.java, null, null) as ViewModel
        } else ReflectionHelper.findConstructor("target LifecycleOwner not ViewModelStoreOwner", 4, "VM", ViewModel::class.java, null).newInstance() as ViewModel
    }
}
