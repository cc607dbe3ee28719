/*
 * Returns the instance stored under a class-name key in an AssistantStoreViewModel kept in the
 * owner's ViewModel store, creating it with CpAssistantCreator on first use. If fetching the store
 * ViewModel throws, the error is printed and reported, and a freshly constructed
 * AssistantStoreViewModel is used instead. That one is not placed in the store, so an instance
 * made then is not reused by later calls.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory

class CpAssistantViewModelLookup(private val owner: LifecycleOwner, private val factory: ((LifecycleOwner) -> Any)?) : Function0<Any> {
    public override fun invoke(): Any {
        // The cast throws ClassCastException when the owner is not also a ViewModelStoreOwner.
        val storeOwner = owner as ViewModelStoreOwner
        val result = runCatching {
            getViewModel(storeOwner.viewModelStore, AssistantStoreViewModel::class.java, getViewModelFactory(storeOwner), null)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            error.printStackTrace()
            reportError(error, "viewmodel_create_exception", null)
        }
        val storeVM: AssistantStoreViewModel = result.getOrNull() as AssistantStoreViewModel?
                ?: AssistantStoreViewModel::class.java.getDeclaredConstructor().newInstance()
        // The key is the same for every call, so each store holds at most one instance through
        // this lookup.
        val name: String = Any::class.java.name
        val creator: Function0<Any> = CpAssistantCreator(factory, owner)
        val instances: LinkedHashMap<String, Any?> = storeVM.instances
        // the instance is created once per key and then reused
        var value: Any? = instances.get(name)
        // A key mapped to null counts as missing, so the creator runs again and overwrites it.
        if (value == null) {
            value = creator.invoke()
            instances.put(name, value)
        }
        return value
    }
}
