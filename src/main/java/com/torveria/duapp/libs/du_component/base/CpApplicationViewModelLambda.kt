/*
 * Serves one ViewModel cached in ComponentRegistry.registry under the ViewModel class's canonical
 * name, creating and storing an empty anonymous one on a miss.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.lifecycle.ViewModel

internal object CpApplicationViewModelLambda : ()-> ViewModel{
    override fun invoke(): ViewModel {
        val registry = ComponentRegistry.registry
        // A non-ViewModel entry under this key also yields null and is replaced below.
        var vm = registry.get(ViewModel::class.java.canonicalName ?: "") as? ViewModel
        if (vm == null) {
            vm = object : ViewModel() {}
            registry[ViewModel::class.java.canonicalName ?: ""] = vm
        }
        return vm
    }
}
