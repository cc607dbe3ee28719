/*
 * Supplies the hosting activity's ViewModelStore for a fragment, so ViewModels are shared at
 * activity scope.
 */
package com.torveria.duapp.libs.network.request.extension.du

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreFunction(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
