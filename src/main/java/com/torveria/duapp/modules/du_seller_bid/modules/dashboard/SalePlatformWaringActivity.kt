/*
 * A seller screen that shows one pager page per tab returned by a main-tab query, with a tab strip
 * and a tag-filter panel toggled from an icon. initView2 issues the query through SellerBidFacade
 * with a callback given this activity and the view model, and it runs again from
 * onLeaveForeground. The observer on mainModelData in initData rebuilds the pager, tabs and filter
 * each time that data changes. The view model's filterState carries the chosen tab and tag filter
 * across these rebuilds.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.dashboard

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.extension.addOnPageChangeListener
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.libs.seller_homes.scan.view.ScanDialogListener
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.databinding.ActivitySalePlatformWaringBinding
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.adapter.SalePlatformWaringPageAdapter
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.vm.SalePlatformWaringMainCallback
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.vm.SalePlatformWaringViewModel

@Route(path = "/seller/SalePlatformWaringPage")
class SalePlatformWaringActivity : BaseLeftBackActivity() {

    lateinit var binding: ActivitySalePlatformWaringBinding
    private val viewModel by viewModels<SalePlatformWaringViewModel>()
    private val viewPagerAdapter by lazy { SalePlatformWaringPageAdapter(supportFragmentManager) }
    /**
     * Guards the page listener so it is attached once, although the mainModelData observer runs on
     * every emission.
     */
    private var pageListenerAdded = false

    override fun onLeaveForeground() {
        initView2()
    }


    override fun initView2() {
        SellerBidFacade.queryMainTabInfo(SalePlatformWaringMainCallback(this, viewModel))
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        viewModel.mainModelData.observe(this, Observer {
            val tabInfos = it.tabInfos.orEmpty()
            // -1 when no tab matches the remembered one
            val defaultCurrentIndex = tabInfos.indexOfFirst { tabItem ->
                tabItem.bidType == viewModel.filterState.tabItem?.bidType
            }


            // The list is cleared and refilled in place because the page listener reads
            // viewPagerAdapter.items when a page is selected.
            viewPagerAdapter.items.clear()
            viewPagerAdapter.items.addAll(tabInfos)
            viewPagerAdapter.notifyDataSetChanged()

            binding.viewPager.let { vp ->
                vp.adapter = viewPagerAdapter
                vp.currentItem = defaultCurrentIndex
                // A limit equal to the tab count keeps every page alive, so switching tabs does
                // not recreate fragments.
                vp.offscreenPageLimit = tabInfos.size
                if (!pageListenerAdded) {
                    pageListenerAdded = true
                    // Each selection writes the tab into filterState, which the next emission uses
                    // to restore the current page.
                    vp.addOnPageChangeListener {
                        // The index refers to the adapter's current list, the one most recently
                        // loaded into it.
                        val tabItem = viewPagerAdapter.items[it]
                        viewModel.filterState.tabItem = tabItem
                        SensorTracker.track(
                            "trade_seller_block_click",
                            "1913",
                            "1592",
                            ArrayMap<String, Any>(8).apply { put("tab_title", tabItem.tabDesc ?: "") })
                    }
                }
            }
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            val commodityTagFilter = it.commodityTagFilter
            // The icon's first state comes from whether a tag filter item is stored; the observer
            // below then follows filterParamsStatus.
            val hasSelected = viewModel.filterState.tagFilterItem != null
            binding.ivFilterTag.loadResource(if (hasSelected) 2131231400 else 2131231397)
                .start()
            // The click handler captures this emission's commodityTagFilter, so opening the panel
            // shows the latest filter model.
            binding.ivFilterTag.setClickListener {
                if (binding.filterView.visibility == View.VISIBLE) {
                    binding.filterView.hide()
                } else {
                    binding.filterView.setFilterModel(commodityTagFilter)
                    binding.filterView.visibility = View.VISIBLE
                }
                SensorTracker.track(
                    "trade_seller_block_click",
                    "1913",
                    "1592",
                    ArrayMap<String, Any>(8).apply { put("tab_title", "筛选") })
            }
            // The panel gets the new model at once, so it matches fresh data without waiting for a
            // click.
            binding.filterView.setFilterModel(commodityTagFilter)
        })


        // Refreshes only the icon when the selection state changes, separate from tab reloads.
        viewModel.filterState.filterParamsStatus.observe(this, Observer {
            val hasSelected = it.existSelected
            binding.ivFilterTag.loadResource(if (hasSelected) 2131231400 else 2131231397)
                .start()
        })

    }


    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // The binding is kept here, and the observers in initData rely on it being set first.
        return ActivitySalePlatformWaringBinding.inflate(layoutInflater, viewGroup, false)
            .also { this.binding = it }

    }


    override fun onResume() {
        super.onResume()
        // Reports a page view on every resume, not only on first open.
        ScanDialogListener.trackEvent(8, "trade_seller_pageview", "1913", "")
    }
}
