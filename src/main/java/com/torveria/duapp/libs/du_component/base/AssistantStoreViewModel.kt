/*
 * Holds a map from name to instance that lives as long as its ViewModel store entry and is emptied
 * when the ViewModel is cleared.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.ViewModel

@PublishedApi
internal class AssistantStoreViewModel : ViewModel() {
    @JvmField
    val instances: LinkedHashMap<String, Any?> = LinkedHashMap()

    public override fun onCleared() {
        instances.clear()
    }
}
