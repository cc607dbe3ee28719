/*
 * Resolves a ViewModel on each invoke, reading owner, factory and key from the supplied lambdas at
 * that moment rather than when the object is built. A ViewModelStoreOwner supplies the ViewModel
 * from its store, using the given factory or, if that returns null, the owner's default factory.
 * Every other owner, null included, takes the ReflectionHelper constructor path.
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
internal class CpParentViewModelRequireTargetViewModel3(
    private val ownerSource: () -> Any?,
    private val factory: ()-> Any?,
    private val key:()-> Any?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // A non-null value that is not a LifecycleOwner throws ClassCastException here, outside
        // runCatching.
        val owner = ownerSource() as LifecycleOwner?
        return if (owner is ViewModelStoreOwner) {
            // Failures, including bad casts of factory() or key(), are printed, reported and
            // replaced by InstallCallbackHelper.newInstanceOf, so the result is never null.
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
            // A null owner reaches this branch too, because null is not a ViewModelStoreOwner,
            // though the message names only the store case.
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
