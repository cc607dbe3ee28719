package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory

/**
 * 外层LifecycleOwner直接提供
 */
internal class CpParentViewModelRequireTargetViewModel2(
    private val owner: LifecycleOwner,
    private val factory: ()-> Any?,
    private val key:()-> Any?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Only a ViewModelStoreOwner has a store to hold the instance; any other owner gets a
        // reflectively built one.
        return if (owner is ViewModelStoreOwner) {
            // Failures here, including bad casts of factory() or key(), are printed, reported and
            // replaced by InstallCallbackHelper.newInstanceOf, so invoke never returns null.
            runCatching {
                // A null factory() falls back to the owner's default factory.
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
            ReflectionHelper.findConstructor(
                "target LifecycleOwner not ViewModelStoreOwner",
                4,
                "VM",
                ViewModel::class.java,
                null
                ).newInstance() as ViewModel
        }
    }
}
