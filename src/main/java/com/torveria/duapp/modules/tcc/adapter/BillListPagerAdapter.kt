/*
 * Makes a new BillListFragment page for each BillStatusItem, titled with the item's name and given
 * the item's status as the settleStatus argument.
 */
package com.torveria.duapp.modules.tcc.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.torveria.duapp.common.adapter.DuFragmentAdapter
import com.torveria.duapp.modules.tcc.fragment.BillListFragment
import com.torveria.duapp.modules.tcc.model.BillStatusItem

class BillListPagerAdapter(fm: FragmentManager) : DuFragmentAdapter<BillStatusItem>(fm) {


    override fun getItem(position: Int): Fragment {
        val settleStatus = items[position].status
        return BillListFragment().apply {
            // A null status leaves the fragment with no arguments at all, so it finds no
            // settleStatus key.
            if (settleStatus != null) {
                arguments = Bundle().apply { putInt("settleStatus", settleStatus) }
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return items[position].name
    }
}
