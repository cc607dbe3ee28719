package com.torveria.duapp.libs.common_search.widget

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.lang.ref.WeakReference

/**
 * Keeps an STabLayout and a ViewPager2 in step: one tab per pager page (its view given by the
 * binder), a page change moves the tab selection and indicator, and a tab selection moves the pager.
 * The result page performs the attach steps itself.
 */
class TabLayoutMediator2(
    private val tabLayout: STabLayout,
    private val viewPager: ViewPager2,
    private val binder: TabItemBinder
) {
    var attached = false
    var adapter: RecyclerView.Adapter<*>? = null

    /** Rebuilds the tabs from the adapter and selects the pager's current page. */
    fun populateTabsFromPagerAdapter() {
        tabLayout.removeAllTabs()
        val count = adapter?.itemCount ?: return
        for (i in 0 until count) {
            val tab = tabLayout.newTab()
            binder.bindTab(tab, i)
            tabLayout.addTab(tab)
        }
        if (count > 0) {
            val current = viewPager.currentItem.coerceAtMost(count - 1)
            tabLayout.selectTab(tabLayout.getTabAt(current))
        }
    }

    inner class PagerAdapterObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = populateTabsFromPagerAdapter()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = populateTabsFromPagerAdapter()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = populateTabsFromPagerAdapter()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = populateTabsFromPagerAdapter()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = populateTabsFromPagerAdapter()
    }

    /** Page scrolls move the indicator; a settled page selects its tab. */
    class TabLayoutOnPageChangeCallback(tabLayout: STabLayout) : ViewPager2.OnPageChangeCallback() {
        private val tabLayoutRef = WeakReference(tabLayout)
        private var scrollState = ViewPager2.SCROLL_STATE_IDLE

        override fun onPageScrollStateChanged(state: Int) {
            scrollState = state
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val tabs = tabLayoutRef.get() ?: return
            tabs.setScrollPosition(position, positionOffset, scrollState == ViewPager2.SCROLL_STATE_DRAGGING, true)
        }

        override fun onPageSelected(position: Int) {
            val tabs = tabLayoutRef.get() ?: return
            if (tabs.selectedTabPosition != position) {
                tabs.selectTab(tabs.getTabAt(position))
            }
        }
    }

    /** A selected tab moves the pager to its page, without the page animation. */
    class ViewPagerOnTabSelectedListener(private val viewPager: ViewPager2) : STabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: STabLayout.Tab?) {
            val position = tab?.position ?: return
            if (viewPager.currentItem != position) viewPager.setCurrentItem(position, false)
        }

        override fun onTabUnselected() {}

        override fun onTabReselected(tab: STabLayout.Tab?) {}
    }
}
