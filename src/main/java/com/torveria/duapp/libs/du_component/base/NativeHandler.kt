package com.torveria.duapp.libs.du_component.base

/** The "not initialized yet" mark of ViewModelLifecycleAwareLazy (compared by identity). */
internal object NativeHandler {
    @JvmField
    val instance = Any()
}
