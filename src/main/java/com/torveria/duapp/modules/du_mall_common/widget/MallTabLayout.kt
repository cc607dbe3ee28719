/*
 * A deprecated TabLayout that builds its own TextView tabs from a ViewPager adapter's page titles
 * and keeps them in step with the pager. setUpViewPager must be called first, because it fills the
 * lateinit viewPager that the rebuild reads. It also registers an adapter observer, so every data
 * change removes and rebuilds all tabs. Page swipes move the tabs and tab taps move the pager, and
 * only the selected tab's text is bold.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**请使用MTabLayout**/
@Deprecated(message = "Use MTabLayout instand")
class MallTabLayout  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    /**
     * Applied through TextView.textSize, so the value is in sp.
     */
    var tabTextSize: Float = 14F

    /**
     * Values of 0 or below leave the line count unlimited and turn off ellipsizing.
     */
    var tabMaxLines: Int = -1

    /**
     * Values of 0 or below leave each tab view's width unset.
     */
    var tabWith: Int = -1

    var mAdapter: PagerAdapter? = null

    lateinit var viewPager: ViewPager

    /**
     * Both change and invalidation trigger a full rebuild of the tabs.
     */
    private val pagerObserver: DataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            populateFromPagerAdapter()
        }

        override fun onInvalidated() {
            populateFromPagerAdapter()
        }
    }

    /**
     * 移除所有 tab 并刷新
     */
    private fun populateFromPagerAdapter() {
        // Does nothing until an adapter is known.
        val adapter = mAdapter ?: return
        removeAllTabs()

        val adapterCount = adapter.count

        for (i in 0..<adapterCount) {
            val tab = newTab()
            val textView =  TextView(context)
            // Uses the TabLayout's colour state list, so selected and unselected tabs differ in
            // colour without extra code.
            textView.setTextColor(tabTextColors)
            textView.textSize = tabTextSize
            textView.gravity = Gravity.CENTER
            textView.text = adapter.getPageTitle(i)
            if (tabMaxLines > 0) {
                textView.maxLines = tabMaxLines
                textView.ellipsize = TextUtils.TruncateAt.END
            }
            tab.customView = textView
            // Added unselected, so no selection listener fires during the rebuild.
            addTab(tab, false)
            if (tabWith > 0) {
                textView.width = tabWith
            }
        }
        if (adapterCount > 0) {
            val curItem = viewPager.currentItem
            // Restores the pager's page after a rebuild; the curItem < tabCount check skips a
            // pager index that has no tab. setScrollPosition fires no selection listener, so the
            // bold face is set here directly.
            if (curItem != selectedTabPosition && curItem < tabCount) {
                setScrollPosition(curItem, 0f, true)
                getTabAt(curItem)?.apply {
                    if (customView is TextView) {
                        (customView as TextView).typeface = Typeface.DEFAULT_BOLD
                    }
                }
            }
        }
    }

    fun setUpViewPager(viewPager: ViewPager){

        this.viewPager = viewPager
        mAdapter = viewPager.adapter
        mAdapter?.registerDataSetObserver(pagerObserver)
        populateFromPagerAdapter()

        // Swiping pages moves the tab indicator and selection.
        viewPager.addOnPageChangeListener(TabLayoutOnPageChangeListener(this))
        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: Tab?) {
                tab ?: return
                // Bolds only the tapped tab and resets every other custom TextView to the default
                // face.
                for (index in 0..<tabCount) {
                    val item = getTabAt(index)
                    val isSelectTab = tab == item
                    if (item != null && item.customView is TextView) {
                        (item.customView as TextView).typeface =
                            if (isSelectTab) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                    }
                }
                this@MallTabLayout.viewPager.currentItem = tab.position


            }
            override fun onTabUnselected(tab: Tab?) {
            }

            override fun onTabReselected(tab: Tab?) {
            }
        })
        addOnTabSelectedListener(ViewPagerOnTabSelectedListener(viewPager))
    }

}
