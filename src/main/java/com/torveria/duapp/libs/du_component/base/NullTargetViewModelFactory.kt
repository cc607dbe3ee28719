/*
 * Builds a ViewModel reflectively for the case with no target LifecycleOwner, reporting that
 * condition through ReflectionHelper before construction.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.ViewModel
import com.torveria.duapp.common.extension.getViewModelFactory

internal object NullTargetViewModelFactory : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Null parameter types pick the no-argument declared constructor of ViewModel.
        return ReflectionHelper.findConstructor(
                "target LifecycleOwner is Null",
                4,
                "VM",
                ViewModel::class.java,
                null) .newInstance() as ViewModel
    }
}
