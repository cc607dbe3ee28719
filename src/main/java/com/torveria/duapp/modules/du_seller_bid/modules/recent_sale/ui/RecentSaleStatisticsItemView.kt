/*
 * Fills a seven-day statistics card with a title, a hint text and up to three sub-views. Each
 * sub-view is bound to the record at the same index of statisticsRecords. createViewBinding must
 * run before onChanged, because it assigns the lateinit binding.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.du_seller_bid.databinding.ViewRecentSaleStatisticsItemBinding
import com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.model.SevenDayStatisticsData

/**
 * 近7日成交价
 */
class RecentSaleStatisticsItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<SevenDayStatisticsData>(context, attrs, defStyleAttr) {

    lateinit var binding: ViewRecentSaleStatisticsItemBinding

    override fun onChanged(model: SevenDayStatisticsData) {
        binding.tvTitle.text = model.title
        binding.icIcon.text = model.hintText
        // getOrNull skips a sub-view when the list is null or shorter, so that sub-view keeps
        // whatever it showed before. Records past index 2 are ignored.
        model.statisticsRecords?.getOrNull(0)?.let {
            binding.mStatisticsSubView1.bindRecord(it)
        }
        model.statisticsRecords?.getOrNull(1)?.let {
            binding.mStatisticsSubView2.bindRecord(it)
        }
        model.statisticsRecords?.getOrNull(2)?.let {
            binding.mStatisticsSubView3.bindRecord(it)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // Inflates with attachToParent false whatever value the caller passes.
        return ViewRecentSaleStatisticsItemBinding.inflate(inflater, parent, false).also { binding = it }
    }

}
