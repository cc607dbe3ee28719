/*
 * ViewPager2 adapter tied to a host fragment's child FragmentManager and lifecycle, with a type
 * parameter F bounded by Fragment.
 */
package com.torveria.duapp.common.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class DuPagerFragmentStateAdapter<F : Fragment> protected constructor(fragment: Fragment) :
    FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }
}
