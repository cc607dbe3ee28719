/*
 * Stateless supplier: each call obtains an instance through ReflectionHelper.findConstructor and
 * casts it to ViewModel.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.ViewModel

object RequireTargetViewModelOwner1 : (() -> ViewModel) {

    override fun invoke(): ViewModel {
        return ReflectionHelper.findConstructor("target LifecycleOwner is Null", 4, "VM", ViewModel::class.java, null).newInstance() as ViewModel
    }
}
