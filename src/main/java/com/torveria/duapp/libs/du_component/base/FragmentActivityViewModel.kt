/*
 * Looks up a ViewModel in the fragment's host activity store, so the fragment shares it with that
 * activity.
 */
package com.torveria.duapp.libs.du_component.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory

class FragmentActivityViewModel(
    private val fragment: Fragment,
    private val factory: () -> ViewModelProvider.Factory?,
    private val key: () -> String
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // requireActivity throws while the fragment is detached, so invoke must run only when it
        // is attached.
        val owner = fragment.requireActivity()
        // A null from the factory lambda falls back to the activity's own factory; both lambdas
        // are read on each call.
        return owner.viewModelStore.getViewModel(ViewModel::class.java, factory() ?: owner.getViewModelFactory(), key())
    }
}
