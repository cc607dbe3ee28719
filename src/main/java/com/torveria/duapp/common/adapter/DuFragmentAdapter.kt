/*
 * Pager adapter whose page count is the items size and which mirrors each live fragment into
 * fragments at its position, set when instantiated and cleared to null when destroyed, so callers
 * can reach a page's current fragment by index.
 */
package com.torveria.duapp.common.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Description: 谨慎使用，会存放所有缓存
 */
abstract class DuFragmentAdapter<Item>(manager: FragmentManager) :
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    @JvmField
    val items = ArrayList<Item>()
    @JvmField
    val fragments = ArrayList<@JvmSuppressWildcards Fragment?>()

    final override fun getCount(): Int {
        return items.size
    }

    final override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        super.destroyItem(container, position, item)
        fragments[position] = null
    }

    final override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item: Any = super.instantiateItem(container, position)
        if (item is Fragment) {
            // Pads with nulls so the index exists, e.g. size 1 and position 3 adds three nulls.
            while (fragments.size <= position) {
                fragments.add(null)
            }
            fragments[position] = item
        }
        return item
    }
}
