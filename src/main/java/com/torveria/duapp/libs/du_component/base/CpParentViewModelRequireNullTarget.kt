/*
 * Each invoke calls newInstance on the constructor ReflectionHelper.findConstructor returns for
 * these fixed arguments, casting the result to ViewModel; nothing is cached.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.ViewModel

/**
 * 外层LifecycleOwner是null的情况
 */
internal object CpParentViewModelRequireNullTarget : () -> ViewModel {
    override fun invoke(): ViewModel {
        return ReflectionHelper.findConstructor(
            "target LifecycleOwner is Null",
            4,
            "VM",
            ViewModel::class.java,
            null
            ).newInstance() as ViewModel

    }
}
