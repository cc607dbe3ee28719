package com.torveria.duapp.libs.network.request.extension.du

import androidx.fragment.app.Fragment

internal class FragmentProviderFunction(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment {
        // Returns the same fragment each time. A Fragment is a ViewModelStoreOwner, so this can
        // feed OwnerStoreFunction.
        return fragment
    }
}
