/*
 * Forwards ViewPager2 paging callbacks to the view model's flow bus as events. Every scroll-state
 * change is posted twice, as two event types. Every scroll step is posted with the container
 * width. Tab exposure is reported whenever paging settles.
 */
package com.torveria.duapp.libs.common_search.activity

import androidx.viewpager2.widget.ViewPager2
import com.torveria.duapp.libs.common_search.model.SearchPageScrollEvent
import com.torveria.duapp.libs.common_search.model.SearchPageScrollStateEvent
import com.torveria.duapp.libs.common_search.model.SearchViewPagerScroll

class CommonSearchResultActivityInitSearchContainer1(
    private val activity: CommonSearchResultActivity,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        this.activity.getViewModel().flowBus.post(SearchPageScrollStateEvent(state))
        // State 0 is ViewPager2's idle state. Exposure is reported after the first state event and
        // before the second, so it runs only once a swipe has settled.
        if (state == 0) {
            this.activity.reportAllTabExposure()
        }
        this.activity.getViewModel().flowBus.post(SearchViewPagerScroll(state))
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        this.activity.getViewModel().flowBus.post(
            SearchPageScrollEvent(
                this.activity.binding.pageContainer?.getWidth() ?: 0,
                position,
                positionOffset,
                positionOffsetPixels
            )
        )
    }
}
