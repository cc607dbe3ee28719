package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory

class TargetViewModelBlock1(
    private val targetOwner: () -> LifecycleOwner?,
    private val factory: () -> ViewModelProvider.Factory?,
    private val key: () -> String?,
) : (() -> ViewModel?) {

    override fun invoke(): ViewModel? {
        // A null owner yields null rather than a fallback instance.
        val owner = targetOwner() ?: return null

        // Owners for which isOwnerAlive is false also yield null, before any store is read.
        if (!owner.isOwnerAlive()) {
            return null
        }

        if (owner is ViewModelStoreOwner) {
            // A failed store lookup is reported and replaced by a fallback instance
            return runCatching {
                val viewModelStore = owner.viewModelStore
                getViewModel(viewModelStore, ViewModel::class.java, factory() ?: owner.getViewModelFactory(), key())
            }.onFailure {
                it.printStackTrace()
                reportError(it, "viewmodel_create_exception", null)
            }.getOrNull() ?: (newInstanceOf(4, "VM", ViewModel::class.java, null, null))
        }

        // Owners without a ViewModelStore yield null, although a failed lookup above still falls
        // back to an instance.
        return null
    }
}
