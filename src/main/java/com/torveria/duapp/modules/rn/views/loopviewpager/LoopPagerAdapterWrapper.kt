/*
 * Wraps another PagerAdapter so a ViewPager can loop. With boundaryLooping on, the wrapper reports
 * two extra pages: a copy of the last real page at position 0 and a copy of the first at count +
 * 1. Each wrapper position maps back to a real index. instantiateItem and destroyItem translate
 * positions, and with boundaryCaching they keep the first and last real pages alive instead of
 * destroying them, so those pages can be handed back later. Other calls pass straight through, and
 * changes in the inner adapter are re-announced through this wrapper.
 */
package com.torveria.duapp.modules.rn.views.loopviewpager

import android.database.DataSetObserver
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

/**
 * A [PagerAdapter] wrapper that allow the view pager
 * to "loop" between pages.
 */
class LoopPagerAdapterWrapper(val pagerAdapter: PagerAdapter) : PagerAdapter() {

    var cachedItems = SparseArray<CachedItem>()
    var boundaryCaching = true
    var boundaryLooping = true

    class CachedItem {
        lateinit var container: ViewGroup
        lateinit var item: Any
    }

    init {
        pagerAdapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                notifyDataSetChanged()
            }
        })
    }

    final override fun getCount(): Int {
        val count = pagerAdapter.count
        // For example, 3 real pages give 5 positions: 0 mirrors real page 2, 4 mirrors real page
        // 0, and 1 to 3 are the real pages.
        return if (boundaryLooping) count + 2 else count
    }

    fun toRealPosition(position: Int): Int {
        val count = pagerAdapter.count
        if (count == 0) return 0

        var realPosition = position
        if (boundaryLooping) {
            // This shifts by one and wraps; with 3 pages, 0 → 2, 1 → 0, 3 → 2 and 4 → 0.
            realPosition = (realPosition - 1) % count
            if (realPosition < 0)
                realPosition += count
        }
        return realPosition
    }

    final override fun isViewFromObject(view: View, o: Any): Boolean {
        return pagerAdapter.isViewFromObject(view, o)
    }

    final override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        val offset = if (boundaryLooping) 1 else 0
        val last = pagerAdapter.count + offset - 1

        // Fragment adapters receive the wrapper position unchanged, while other adapters get the
        // real index.
        val realItemPosition = if (pagerAdapter is FragmentPagerAdapter
            || pagerAdapter is FragmentStatePagerAdapter
        ) {
            position
        } else {
            toRealPosition(position)
        }

        // Positions 1 and count with looping (0 and count - 1 without) are stored in cachedItems
        // instead of being destroyed.
        if (boundaryCaching && (position == offset || position == last)) {
            val ci = CachedItem()
            ci.container = container
            ci.item = item
            cachedItems.put(position, ci)
        } else {
            pagerAdapter.destroyItem(container, realItemPosition, item)
        }
    }

    final override fun finishUpdate(container: ViewGroup) {
        pagerAdapter.finishUpdate(container)
    }

    final override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val realItemPosition = if (pagerAdapter is FragmentPagerAdapter
            || pagerAdapter is FragmentStatePagerAdapter
        ) {
            position
        } else {
            toRealPosition(position)
        }

        if (boundaryCaching) {
            // A cached item for this exact position is returned once and then removed, so it is
            // never handed out twice.
            val value = cachedItems.get(position)
            if (value != null) {
                cachedItems.remove(position)
                return value.item
            }
        }
        return pagerAdapter.instantiateItem(container, realItemPosition)
    }

    final override fun notifyDataSetChanged() {
        // Cached items are dropped without reaching the inner adapter's destroyItem, so no stale
        // position is handed back after a data change.
        cachedItems = SparseArray()
        super.notifyDataSetChanged()
    }

    final override fun restoreState(parcelable: Parcelable?, loader: ClassLoader?) {
        pagerAdapter.restoreState(parcelable, loader)
    }

    final override fun saveState(): Parcelable? {
        return pagerAdapter.saveState()
    }

    final override fun setPrimaryItem(container: ViewGroup, position: Int, o: Any) {
        pagerAdapter.setPrimaryItem(container, position, o)
    }

    final override fun startUpdate(container: ViewGroup) {
        pagerAdapter.startUpdate(container)
    }
}
