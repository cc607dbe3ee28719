/*
 * Supplies the tab pager for the discount page: the pager gets no adapter in onCreate and receives
 * one only when page data arrives, built from the result's tab list.
 */
package com.torveria.duapp.modules.du_mall_account.growth.callback

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_account.growth.DiscountLimitedPagerAdapter
import com.torveria.duapp.modules.du_mall_account.growth.callback.base.DiscountLimitedBaseViewCallback
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountPageResult
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountTabItemResult

/**
 * 提供TabLayout+ViewPager
 */
class DiscountTabViewPagerCallback(activity: AppCompatActivity) : DiscountLimitedBaseViewCallback(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
    }

    override fun onDataLoaded(result: DiscountPageResult) {
        // Without tabs from the page, fall back to a single default tab
        val tabList = result.tabList.let { if (it.isNullOrEmpty()) listOf(DiscountTabItemResult()) else it }
        // A new DiscountLimitedPagerAdapter is set on every load, replacing any earlier one, so an
        // empty or null tab list still produces exactly one page.
        activity.findViewById<ViewPager2>(R.id.viewPager).adapter = DiscountLimitedPagerAdapter(activity, tabList)
    }


}
