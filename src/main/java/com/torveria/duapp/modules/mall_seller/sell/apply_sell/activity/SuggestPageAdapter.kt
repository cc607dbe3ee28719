/*
 * Supplies the ViewPager2 pages, creating a new list fragment for each position and passing that
 * tab's id and name as its arguments.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torveria.duapp.modules.du_mall_common.extension.addArguments
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.fragment.SuggestProductListFragment

class SuggestPageAdapter: FragmentStateAdapter {
    /**
     * Must be assigned before the adapter is attached, or getItemCount throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tabs: MutableList<Pair<Int, String>>
    constructor(activity: FragmentActivity):super(activity)

    override fun getItemCount(): Int {
       return tabs.size
    }

    override fun createFragment(position: Int): Fragment {
         val fragment = SuggestProductListFragment()
         // The argument is the pair's first value, not the position; for example, position 1 gets
         // tabId 1.
         fragment.addArguments("tabId" to tabs[position].first)
         fragment.addArguments("tabName" to tabs[position].second)
        return fragment
    }

}
