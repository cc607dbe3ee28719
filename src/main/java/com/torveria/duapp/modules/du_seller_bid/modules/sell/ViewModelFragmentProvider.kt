/*
 * Returns the same fragment on every call, for code that takes a fragment producer.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider(
    private val thisViewModels:Fragment
): () -> Fragment {
    override operator fun invoke(): Fragment {
        return thisViewModels
    }
}
