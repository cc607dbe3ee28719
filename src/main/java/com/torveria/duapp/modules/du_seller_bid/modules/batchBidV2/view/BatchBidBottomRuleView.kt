/*
 * Shows the list of bid rules at the bottom of the batch bid page and rebuilds the rows each time
 * the view model's confirm model changes. Each row shows the rule title underlined, and a divider
 * separates it from the next row. Tapping a title logs a click event. It then opens the rule's
 * jump URL or shows the rule text in a dialog. The run method logs one exposure event per rule,
 * and it reads batchConfirmModel, not the observed model.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.router.RouterHelper
import callback2.Callback2
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ArrayMapHelper
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidBottomRuleBinding
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidBottomRuleItemBinding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidBaseViewV2

class BatchBidBottomRuleView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null,
  defStyleAttr: Int = UNSET_FLAG
) : BatchBidBaseViewV2(context, attrs, defStyleAttr), Callback2 {

  lateinit var binding: LayoutBatchBidBottomRuleBinding

  override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
    // The attachToParent argument is ignored, so the layout is always inflated unattached.
    binding = LayoutBatchBidBottomRuleBinding.inflate(inflater, parent, false)
    return binding
  }

  override fun run() {
    // Nothing is logged when the rule list is null or empty.
    batchConfirmModel?.spuSellerBidCommonInfo?.bottomRuleInfo?.ruleInfoList?.forEach {
      // A null title is logged as an empty string.
      val map = ArrayMapHelper.arrayMapOf(8, "sku_id", viewModel.getSkuId(), "button_title", it.title.orEmpty())
      map.put("source_name", viewModel.getSourceName())
      map.put("bid_type", viewModel.getBiddingType())
      map.put("page_type", "")
      map.put("page_version", "1")
      SensorTracker.track("trade_sell_block_exposure", "572", "1933", map)
    }
  }

  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)

    viewModel.confirmModel.observe(owner) { model ->
      this@BatchBidBottomRuleView.visibility = if (model.spuSellerBidCommonInfo?.bottomRuleInfo?.ruleInfoList.isNullOrEmpty()) {
        View.GONE
      } else {
        View.VISIBLE
      }

      // Clears the old rows so that a new emission replaces them instead of adding duplicates.
      binding.llContent.removeAllViews()
      model.spuSellerBidCommonInfo?.bottomRuleInfo?.ruleInfoList?.forEachIndexed { index, it ->
        val cellBinding = LayoutNewBidBottomRuleItemBinding.inflate(LayoutInflater.from(context), binding.llContent
        ).apply {
          val modifyStr = it.title
          title.text = modifyStr
          // Replaces all existing paint flags with underline and anti-alias.
          title.paintFlags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
          // Only the last row hides its divider; for three rules, rows 0 and 1 keep it and row 2
          // hides it.
          divider.visibility = if (index == model.spuSellerBidCommonInfo?.bottomRuleInfo?.ruleInfoList?.size?.minus(1)) View.GONE else View.VISIBLE

          title.setDefaultClickListener {
            val map = ArrayMapHelper.arrayMapOf(8, "sku_id", viewModel.getSkuId(), "button_title", it.title.orEmpty())
            map.put("status", "")
            map.put("source_name", viewModel.getSourceName())
            map.put("bid_type", viewModel.getBiddingType())
            map.put("page_type", "")
            map.put("page_version", "1")
            SensorTracker.track("trade_sell_block_click", "572", "1933", map)
            // For any other display type the click is only logged and nothing opens.
            when (it.pageDisplayType) {
              // 2: open the rule page by its jump url
              2 -> {
                RouterHelper.openUrlWithBundle(context, it.jumpUrl, null)
              }
              // 1: show the rule description in a dialog
              1 -> {
                MallDialogFactory.createDialogWithTag(context, MallDialogBasicModel(
                  title = it.title,
                  content = it.desc,
                  contentGravity = 3,
                  positiveContent = "知道了",
                ))
              }
            }
          }
        }

        // Rows are appended in the same order as the rule list.
        binding.llContent.addView(cellBinding.root)
      }
    }
  }

  companion object {
    private const val UNSET_FLAG = 0
  }
}
