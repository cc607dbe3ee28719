/*
 * Shows the suggested-restock and suggested-price-adjustment lists as two pages, with one list
 * fragment per entry in suggestTabs, and sends analytics events for tab clicks and tab exposures.
 * createViewBinding must run before initData, because initData reads binding. The same tab list
 * goes to the adapter by reference, so its order fixes page positions and each pair's first value
 * becomes that page's tabId. The routed tabId chooses the first page shown.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout
import com.torveria.duapp.modules.mall_seller.databinding.ActivitySellSuggestBinding

/**
 * desc:建议调价与建议补货列表Activity
 */
@Route(path = "/seller/SellerProductSuggestPage")
class SellerSuggestProductActivity : BaseLeftBackActivity(){
    //建议调价与建议补货列表
    @JvmField
    val suggestTabs = mutableListOf<Pair<Int,String>>(
        0 to "建议补货",
        1 to "建议调价",
    )

    /**
     * Injected by ARouter from the "tabId" extra and used as a page index, so it matches a tab
     * because the ids equal their positions, 0 and 1; a negative value is raised to 0 below, and a
     * value past the last page is clamped by ViewPager2.
     */
    @Autowired(name = "tabId")
    @JvmField
    var selectedTabId: Int = 0

    lateinit var binding: ActivitySellSuggestBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachParent: Boolean
    ): ViewBinding? {
        // The binding is inflated without attaching it and is handed back through the return
        // value.
        binding = ActivitySellSuggestBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // The tabs must be set before the pager asks the adapter for its item count.
        binding.viewPager.adapter = SuggestPageAdapter(this).also{
            it.tabs = suggestTabs
        }
        //init Tab
        binding.tabLayout.setupWithViewPager( binding.viewPager,SellerSuggestTabBinder(this))
        binding.tabLayout.addOnTabSelectedListener(TabClickTracker())
        // Turns off swiping, so only code, such as the tab layout, can change the page.
        binding.viewPager.isUserInputEnabled = false;

        //setValue
        binding.viewPager.setCurrentItem(selectedTabId.coerceAtLeast(0),false)
    }

    class TabClickTracker :MTabLayout.OnTabSelectedListener{
        override fun onTabSelected(tab: MTabLayout.TabItem?) {
            // The position is reported starting from 1, so the second tab sends 2, and a null tab
            // or position sends 1.
            val position =((tab?.position?:0)+1)

            // A null tab or null text gives the string "null", because Kotlin's toString on null
            // returns that.
            val title = tab?.text.toString()
            val map = ArrayMap<String,Any>(8)
            //block_content_position
            map["block_content_position"] = position
            //tab_title
            map["tab_title"] = title
            SensorTracker.track("trade_seller_order_block_click","2477","1592",map)
        }
    }

     override fun onResume() {
         super.onResume()
        // Sends one exposure event per tab on every resume, so coming back from another screen
        // reports both tabs again; positions 0 and 1 go out as 1 and 2, the same numbering as the
        // click event.
        suggestTabs.forEach { tab->
            val poistion = tab.first

            val title = tab.second
            val map = ArrayMap<String,Any>(8)
            //block_content_position
            map["block_content_position"] = poistion + 1
            //tab_title
            map["tab_title"] =title
            SensorTracker.track("trade_seller_order_block_exposure","2477","1592",map)
        }
    }

    override fun initView2() {
    }
}
