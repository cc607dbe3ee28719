/*
 * Supplies the host activity's default ViewModel factory for activity-scoped ViewModels.
 * requireActivity throws if the fragment is not attached.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SpecialInlinedViewModelFactory4(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
