/*
 * Supplies one address-selection tab fragment per entry in tabs for a ViewPager2. Each fragment
 * gets its tab's filter model, tab code and the shared flags through an arguments bundle. The two
 * callbacks are assigned as fields on each new fragment instead of going into the bundle. Page ids
 * equal positions, so the adapter treats the list as fixed in order and size.
 */
package com.torveria.duapp.common.helper.address.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torveria.duapp.common.helper.AddressSelectListener
import com.torveria.duapp.common.helper.address.AddressSelectCallback
import com.torveria.duapp.common.helper.address.fragment.AddressSelectTabFragmentV3
import com.torveria.duapp.common.helper.address.model.AddressTabTitleModel

class AddressTabPagerAdapterV3(
    fragment: Fragment,
    val tabs: List<AddressTabTitleModel>,
    val defaultStreet: Boolean,
    val hideDesc: Boolean,
    val maxLevel: String,
    val selectCallback: AddressSelectCallback?,
    val selectListener: AddressSelectListener?
) : FragmentStateAdapter(fragment) {


    override fun createFragment(position: Int): Fragment {
        val title = tabs[position]
        // only the first tab may open on the street level
        val defaultStreet = if (tabs.size > 1 && position > 0) {
            false
        } else {
            defaultStreet
        }
        val fragment = AddressSelectTabFragmentV3()
        val bundle = Bundle()
        // Whatever reads these arguments must use the same key strings.
        bundle.putParcelable("DEFAULT_MODEL", title.addressFilter)
        bundle.putBoolean("DEFAULT_STREET", defaultStreet)
        bundle.putBoolean("HIDE_DESC", hideDesc)
        bundle.putInt("key_tab_code", title.tabCode)
        bundle.putString("key_max_level", maxLevel)
        fragment.arguments = bundle
        fragment.selectCallback = selectCallback
        fragment.overseasCallback = selectListener
        return fragment
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    /**
     * Ids equal positions, which fits only while tabs keeps its order and size.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
