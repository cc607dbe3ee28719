/*
 * Hands back the fragment given at construction each time it is invoked.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider2(
    private val thisViewModels:Fragment
): () -> Fragment {
    override operator fun invoke(): Fragment {
        return thisViewModels
    }
}
