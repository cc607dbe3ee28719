package com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.display.ScreenUtils
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.modules.du_mall_common.model.price_trend.AboutPriceTrendModel
import com.torveria.duapp.modules.du_mall_common.model.price_trend.RecentBuyChartInfoModel
import com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.model.RecentSaleModel
import com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.model.SevenDayStatisticsData
import com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.vm.RecentSaleViewModel
import kotlinx.coroutines.Job

/**
 * 最近成交记录: the content of SellRecentSaleActivity. It shows the activity's RecentSaleViewModel
 * result as a list: the 7-day statistics, the price trend chart (when it has data to show) and the
 * order footer of the trend data.
 */
class SellerRecentSaleFragment : Fragment() {

    companion object {
        /** The argument keys SellRecentSaleActivity adds. */
        const val KEY_SPU_ID = "key_spu_id"
        const val KEY_TOP_DECORATION = "key_top_decoration"
        const val KEY_PRIOR_PAGE_SOURCE = "key_prior_page_source"
    }

    /** A shown tips popup and its job; RecentSaleDismissListener clears both when it closes. */
    @JvmField
    var tipsJob: Job? = null

    @JvmField
    var tipsPopWindow: PopupWindow? = null

    private val viewModel: RecentSaleViewModel by activityViewModels()

    private val listAdapter = NormalModuleAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The top decoration (dp) keeps the first row clear of the panel's top edge.
        val top = arguments?.getInt(KEY_TOP_DECORATION) ?: 0
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
            setPadding(0, ScreenUtils.dpToPx(top), 0, 0)
            clipToPadding = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listAdapter.registerItem(SevenDayStatisticsData::class.java) { RecentSaleStatisticsItemView(it.context) }
        listAdapter.registerItem(RecentBuyChartInfoModel::class.java) { RecentSaleChartItemView(it.context, {}, {}) }
        listAdapter.registerItem(AboutPriceTrendModel::class.java) { RecentSaleFooterItemView(it.context, null, 0) }
        viewModel.resultData.observe(viewLifecycleOwner, RecentSaleObserver(0) { model: RecentSaleModel -> render(model) })
    }

    private fun render(model: RecentSaleModel) {
        val trend = model.queryPriceTrendResponse
        val items = listOfNotNull<Any>(
            model.sevenDayStatisticsData,
            trend?.takeIf { it.canShow() }?.toRecentChartModel(skuList = trend?.skuList),
            trend?.userOrderListDTO
        )
        listAdapter.setItems(items)
    }

    override fun onDestroyView() {
        tipsPopWindow?.dismiss()
        super.onDestroyView()
    }
}
