/*
 * Function object that returns an ExtraLifecycleViewModel for whatever owner the supplied producer
 * gives. It uses the same order as the activity's lazy. It first looks the view model up in the
 * owner's ViewModelStore with the shared factory. If that lookup throws, it falls back to a
 * reflective no-arg instance. If the owner is not a ViewModelStoreOwner, it uses
 * ViewModelFallback.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory

internal class CpViewModelFromTarget(private val cpRequireTargetViewModel: () -> LifecycleOwner?) :
    () -> ViewModel {
    override fun invoke(): ViewModel {
        // The producer runs on every invoke; a null owner is not a ViewModelStoreOwner, so it
        // takes the fallback branch.
        val requireTargetViewModel: LifecycleOwner? = cpRequireTargetViewModel()
        return if (requireTargetViewModel is ViewModelStoreOwner) {
            runCatching {
                requireTargetViewModel.viewModelStore.getViewModel(
                    ExtraLifecycleViewModel::class.java,
                    getViewModelFactory(requireTargetViewModel),
                    null
                )
            }.apply {
                onFailure {
                    it.printStackTrace()
                    reportError(it, "viewmodel_create_exception", null)
                }
            }.getOrNull()
                ?: ExtraLifecycleViewModel::class.java.getDeclaredConstructor().newInstance()
        } else {
            ViewModelFallback.create(
                ExtraLifecycleViewModel::class.java,
                "target LifecycleOwner not ViewModelStoreOwner",
                null,
                null
            ) as ViewModel
        }
    }
}
