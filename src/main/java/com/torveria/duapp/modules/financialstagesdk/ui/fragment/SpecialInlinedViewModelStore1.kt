/*
 * Supplies the host activity's ViewModelStore, so ViewModels are shared with the activity and its
 * fragments. It throws when the fragment is detached.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SpecialInlinedViewModelStore1(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore

    }
}
