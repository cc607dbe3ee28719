/*
 * Supplies the host activity's default ViewModel factory, so ViewModels for the fragment are
 * created in the activity scope. requireActivity throws if the fragment is detached.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SpecialInlinedViewModelFactory2(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
