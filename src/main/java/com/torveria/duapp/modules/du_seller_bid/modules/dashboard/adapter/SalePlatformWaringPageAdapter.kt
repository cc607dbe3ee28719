/*
 * Builds one warning-page fragment per tab item, passing the item's bid type as a fragment
 * argument and using its description as the tab title.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.dashboard.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.torveria.duapp.common.adapter.DuFragmentStateAdapter
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.fragment.SalePlatformWaringFragment
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model.SalePlatformWaringMainTabItemModel

class SalePlatformWaringPageAdapter(manager: FragmentManager) : DuFragmentStateAdapter<SalePlatformWaringMainTabItemModel>(manager) {
    override fun getItem(position: Int): Fragment {
        val bidType = items[position].bidType
        val fragment = SalePlatformWaringFragment()
        // The bid type is stored under the key BIZ_TYPE, so any code reading these arguments must
        // use that exact key.
        fragment.arguments = bundleOf("BIZ_TYPE" to bidType)
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        // A null description gives an empty title, because this override must return a non-null
        // CharSequence.
        return items[position].tabDesc ?: ""
    }

}
