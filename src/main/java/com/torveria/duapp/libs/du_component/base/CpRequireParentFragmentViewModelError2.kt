package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.ViewModel

object CpRequireParentFragmentViewModelError2 : () -> ViewModel {

    override operator fun invoke(): ViewModel {
        // Never returns null; the instance comes from findViewModelConstructor with this message.
        return findViewModelConstructor("target LifecycleOwner is Null", ViewModel::class.java, null).newInstance()
    }
}
