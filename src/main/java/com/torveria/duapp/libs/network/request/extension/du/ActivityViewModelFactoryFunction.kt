/*
 * Supplies the hosting activity's default ViewModel factory for a fragment, read only when
 * invoked.
 */
package com.torveria.duapp.libs.network.request.extension.du

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryFunction(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity at call time.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
