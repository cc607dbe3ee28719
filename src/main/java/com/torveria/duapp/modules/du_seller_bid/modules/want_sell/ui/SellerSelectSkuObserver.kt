/*
 * Reacts to the result of loading seller sale info, given as a success flag paired with nullable
 * info. The loading indicator is dismissed first in every case. On success with non-null info, the
 * activity's recycler view is set up, the activity's module adapter and a new exposure helper are
 * attached, the sell tips are shown and the guide manager is started. On failure, the activity
 * just refreshes its tab content from the view model's selected tab.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.torveria.duapp.common.component.recyclerview.GridSpacingItemDecoration
import com.torveria.duapp.common.component.recyclerview.LinearLayoutDecoration
import com.torveria.duapp.modules.du_mall_common.extension.dismissLoading
import com.torveria.duapp.modules.du_mall_common.model.SellerCenterSaleInfo
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper
import com.torveria.duapp.modules.du_mall_common.views.MallSellTipsView
import com.torveria.duapp.modules.du_seller_bid.R
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.guide.SellerSelectSkuGuideHitManager
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.vm.SellerSelectSkuViewModel
import app.display.ScreenUtils

class SellerSelectSkuObserver(
    private val activity: SellerSelectSkuActivity,
    private val viewModel: SellerSelectSkuViewModel
) : Observer<Pair<Boolean, SellerCenterSaleInfo?>> {
    override fun onChanged(pair: Pair<Boolean, SellerCenterSaleInfo?>) {
        activity.dismissLoading()
        if (pair.first) {
            val second = pair.second
            // A success result whose info is null leaves the screen as it is, apart from the
            // dismissed loading indicator.
            if (second != null) {
                // A null multiProps counts as false, so null and false both get the four-column
                // grid.
                if (second.multiProps == true) {
                    activity.binding!!.recyclerView.setPadding(0, 0, 0, 0)
                    activity.binding!!.recyclerView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_f6f7f8))
                    // Multi-prop items are shown as a full-width vertical list with a divider and
                    // no padding.
                    activity.binding!!.recyclerView.setLayoutManager(LinearLayoutManager(activity))
                    activity.binding!!.recyclerView.addItemDecoration(
                        LinearLayoutDecoration(
                            1,
                            ContextCompat.getColor(activity, R.color.color_line),
                            0
                        )
                    )
                } else {
                    // The grid gets 20 dp side padding, 8 dp top padding and 16 dp bottom padding
                    // on a white background.
                    val horizontalPadding = ScreenUtils.dpToPx(20.0f)
                    activity.binding!!.recyclerView.setPadding(horizontalPadding, ScreenUtils.dpToPxInt(8), horizontalPadding, ScreenUtils.dpToPxInt(16))
                    activity.binding!!.recyclerView.setBackgroundColor(ContextCompat.getColor(activity.binding!!.recyclerView.context, R.color.color_white))
                    // The span count here must match the 4 given to GridSpacingItemDecoration, or
                    // the spacing will not line up with the columns.
                    activity.binding!!.recyclerView.setLayoutManager(GridLayoutManager(activity, 4))
                    activity.binding!!.recyclerView.addItemDecoration(
                        GridSpacingItemDecoration(
                            4,
                            ScreenUtils.dpToPx(7.0f)
                        )
                    )
                }
                val recyclerView = activity.binding!!.recyclerView
                val adapter = activity.moduleAdapter
                // The adapter is attached only after the layout manager and decorations are set,
                // so the first layout uses the chosen arrangement.
                recyclerView.setAdapter(adapter)
                // The helper is created not auto-resumed and suspended, with a 500 ms exposure
                // delay. The activity holds it from here on.
                val helper = MallModuleExposureHelper(activity, activity.binding!!.recyclerView, adapter, false)
                helper.setDelay(500L)
                helper.setSuspended(true)
                activity.exposureHelper = helper
                val sellTipsView: MallSellTipsView = activity.binding!!.sellTipsView
                val iconUrl = second.iconUrl
                val hideLabelText = second.hideLabelText
                // A null hideLabelText is passed as an empty string, because showTips receives a
                // non-null text here.
                sellTipsView.showTips(iconUrl, hideLabelText ?: "")
                (activity.guideHitManager as SellerSelectSkuGuideHitManager).start()
            }
        } else {
            // The value of selectedTabLiveData may be null if no tab has been selected yet.
            activity.updateTabContent(viewModel.selectedTabLiveData.value)
        }
    }
}
