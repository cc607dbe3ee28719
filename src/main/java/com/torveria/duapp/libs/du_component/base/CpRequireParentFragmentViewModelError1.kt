package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.ViewModel

object CpRequireParentFragmentViewModelError1 : () -> ViewModel {

    override operator fun invoke(): ViewModel {
        // Never returns null; the instance comes from ReflectionHelper.findConstructor with this message.
        return ReflectionHelper.findConstructor("target LifecycleOwner is Null", 4, "VM", ViewModel::class.java, null).newInstance() as ViewModel
    }
}
