/*
 * Supplies a ViewModel built through ReflectionHelper for the case where no LifecycleOwner is
 * available.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.ViewModel

object NullOwnerViewModel : () -> ViewModel {
    override fun invoke(): ViewModel {
        return ReflectionHelper.findConstructor("target LifecycleOwner is Null", 4, "VM", ViewModel::class.java, null).newInstance() as ViewModel;
    }
}
