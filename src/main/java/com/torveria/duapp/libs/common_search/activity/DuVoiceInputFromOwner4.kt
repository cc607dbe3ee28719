package com.torveria.duapp.libs.common_search.activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.torveria.duapp.libs.du_component.base.ViewModelFallback
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.libs.common_search.widget.voice.DuVoiceInputViewModel
import com.torveria.duapp.common.extension.getViewModelFactory
import com.torveria.duapp.libs.du_component.base.reportError

private class DuVoiceInputFromOwner4(private val owner: LifecycleOwner) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // A local copy: the is-checks below smart-cast it (a property is not smart-cast here).
        val owner = this.owner
        // Only a ViewModelStoreOwner has a store to look up; other owners go to ViewModelFallback.create.
        return if (owner is ViewModelStoreOwner) {
            // Store lookup or factory failures fall back to a new no-arg instance that the store
            // does not keep, so repeated calls may return different objects.
            runCatching {
                owner.viewModelStore.getViewModel(DuVoiceInputViewModel::class.java, owner.getViewModelFactory(), null)
            }
                .onFailure {
                    it.printStackTrace()
                    it.reportError("viewmodel_create_exception", null)
                }
                .getOrNull() ?: DuVoiceInputViewModel::class.java.getDeclaredConstructor().newInstance()
        } else {
            ViewModelFallback.create(DuVoiceInputViewModel::class.java, "target LifecycleOwner not ViewModelStoreOwner", null, null) as ViewModel
        }
    }
}
