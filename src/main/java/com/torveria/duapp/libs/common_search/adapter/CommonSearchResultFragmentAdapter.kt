/*
 * Supplies ViewPager2 with one page fragment per entry in tabs, asking SearchTabFragmentFactory
 * for each page by position and that tab's id. When ABTest.preCreateFragmentAb is on, a fragment
 * already held in fragmentCache for the position is returned instead of a new one. Either way, the
 * result is stored in the cache under its position. The page count follows tabs, so tabs must be
 * filled before the pager asks for pages.
 */
package com.torveria.duapp.libs.common_search.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torveria.duapp.libs.common_search.ab.ABTest
import com.torveria.duapp.libs.common_search.model.SearchTabItemModel
import search.brand.SearchTabFragmentFactory

/**
 * 通用搜索结果Adapter
 *
 */
internal class CommonSearchResultFragmentAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    internal val fragmentFactory = SearchTabFragmentFactory()
    var reuseFragments = false

    internal val tabs = ArrayList<SearchTabItemModel>()
    /**
     * Keyed by page position; insertion order is kept, and a later createFragment for the same
     * position overwrites the entry.
     */
    internal val fragmentCache = LinkedHashMap<Int, Fragment>()

    /** Set once the result activity has created the "all" tab's page ahead of time. */
    var allTabPreloaded = false

    override fun createFragment(position: Int): Fragment {
        val enableCache = ABTest.preCreateFragmentAb
        val fragment = when (enableCache) {
            true -> fragmentCache[position] ?: fragmentFactory.createTabFragment(position, getTabId(position))
            else -> fragmentFactory.createTabFragment(position, getTabId(position))
        }
        fragmentCache[position] = fragment
        return fragment
    }

    fun getTabId(position: Int): String {
        val tab = tabs.getOrNull(position)
        // A position past the end of tabs falls back to an empty id instead of throwing; for
        // example, position 5 with 3 tabs.
        return tab?.tabId ?: ""
    }

    override fun getItemCount(): Int = tabs.size
}
