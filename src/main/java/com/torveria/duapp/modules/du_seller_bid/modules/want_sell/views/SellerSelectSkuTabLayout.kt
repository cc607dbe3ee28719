/*
 * Shows one tab per bid channel of the sale info held by the activity's SellerSelectSkuViewModel,
 * and writes each tab selection back into that view model. On construction it observes the view
 * model's sale info to rebuild the tabs. It also observes the selected size to post a
 * TabGuideRunnable anchored on the first tab's view. Because the view model is scoped to the
 * activity, this view and any other component using that activity's view model share the same
 * selection state.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.torveria.duapp.common.extension.findActivity
import com.torveria.duapp.common.extension.findLifecycleOwner
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_mall_common.model.BidChannel
import com.torveria.duapp.modules.du_mall_common.model.SellerCenterSaleInfo
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.vm.SellerSelectSkuViewModel

class SellerSelectSkuTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    MTabLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * 默认展示Tab的index
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * The delegate is lazy, so the activity lookup first happens when init below touches
     * viewModel.
     */
    val viewModel: SellerSelectSkuViewModel by requireActivity().viewModels()

    init {
        addOnTabSelectedListener(object : MTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tabItem: MTabLayout.TabItem?) {
                // The tab-change observer in the view model reacts to this value and may query
                // service fees for the newly selected channel.
                viewModel.selectedTabLiveData.value = tabItem
            }
        })
        // If no lifecycle owner is found, neither observer is registered, so tabs are never built
        // from sale info.
        findLifecycleOwner()?.let {
            viewModel.saleInfo.observe(it, {
                renderChannelTabs(it)
            })
            viewModel.selectedSizeLiveData.observe(it, Observer {
                // The guide is shown only while this layout is visible and has at least one tab.
                // It is posted so that it runs in a later message on this view's queue, not inside
                // the observer callback.
                if (visibility != View.VISIBLE) return@Observer
                val activity = findActivity() ?: return@Observer
                if (tabCount <= 0) return@Observer
                getTabItem(0)?.let { tabItem ->
                    tabItem.view?.apply {
                        this@SellerSelectSkuTabLayout.post(
                            TabGuideRunnable(this@SellerSelectSkuTabLayout, context, activity, this, it)
                        )
                    }
                }
            })
        }
    }

    private fun renderChannelTabs(pair: Pair<Boolean, SellerCenterSaleInfo?>) {
        val isNew = pair.first
        val saleInfo = pair.second
        // Only the first sale-info value carries true, so later refreshes keep the existing tabs
        // and selection.
        if (!isNew || saleInfo == null) return
        if (saleInfo.bidChannelList.isNullOrEmpty()) return
        removeAllTabs()
        // With no stored bid type, the default is the last channel with defaultRouteFlag set. For
        // flags [false, true, true], indexOfLast gives 2. If no channel matches, -1 is coerced to
        // 0.
        val defaultIndex = if (viewModel.selectedBidType == -1) {
            saleInfo.bidChannelList?.indexOfLast { it.defaultRouteFlag }?.coerceAtLeast(DEFAULT_INDEX) ?: 0
        } else {
            // A stored bid type instead picks the last channel with that bidType, falling back to
            // index 0 the same way.
            saleInfo.bidChannelList?.indexOfLast { it.bidType == viewModel.selectedBidType }?.coerceAtLeast(DEFAULT_INDEX) ?: 0
        }
        saleInfo.bidChannelList?.forEachIndexed { index, bidChannel ->
            newTab().apply {
                setText(bidChannel.bidName ?: "")
                clickListener = View.OnClickListener { trackWayChooseClick(bidChannel) }
                // Tab order matches the list order, so a tab's position indexes bidChannelList.
                // Only the tab at defaultIndex is added as selected.
                addTab(this, index == defaultIndex)
            }
        }
    }

    /**
     * 售卖方式点击埋点
     */
    private fun trackWayChooseClick(bidChannel: BidChannel) {
        val map = ArrayMap<String, Any?>(8)
        map["spu_id"] = viewModel.spuId
        map["sell_way_title"] = bidChannel.bidName ?: ""
        SensorTracker.track("trade_sell_way_choose_click", "625", "", map)
    }
}
