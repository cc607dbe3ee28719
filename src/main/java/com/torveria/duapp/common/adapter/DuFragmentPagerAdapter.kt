/*
 * FragmentPagerAdapter built with the fragment manager's default behavior.
 */
package com.torveria.duapp.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

abstract class DuFragmentPagerAdapter<ItemData> protected constructor(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager) {

    final override fun getItem(position: Int): Fragment {
        throw NullPointerException()
    }

    final override fun getCount(): Int {
        throw NullPointerException()
    }

    /**
     * POSITION_NONE makes the pager treat every page as removed and instantiate it again on each
     * notifyDataSetChanged.
     */
    final override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
