/*
 * Supplies the host activity's ViewModelStore for shared, activity-scoped ViewModels. It throws
 * when the fragment is not attached.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SpecialInlinedViewModelStore3(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
