package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import bidview.BidViewComponent
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.utils.longOrZero
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutVirtualPreSellInfoViewBinding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.TransferPreSellWayDialog
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TransferPreSellWayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseBidViewV3(context, attrs, defStyleAttr), BidViewComponent {

    private lateinit var binding: LayoutVirtualPreSellInfoViewBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        boolean: Boolean
    ): ViewBinding? {
        // The binding is stored here. It must be set before onSellerBidChanged or updateSaleText
        // runs, or the lateinit access throws.
        return LayoutVirtualPreSellInfoViewBinding.inflate(inflater, viewGroup).also {
            binding = it
        }
    }

    override fun onSellerBidChanged(bean: SellerBidModel?) {
        val preSellWay = bean?.bidSellerBasicDTO?.virtualPreSellWayInfo
        // Hide first, so a model without pre-sell info hides a view that was shown by an earlier
        // model.
        visibility = View.GONE
        if (preSellWay != null) {
            visibility = View.VISIBLE
            binding.tvTitle.text = preSellWay.title ?: ""
            val tipDialogContent = preSellWay.preSellTimeInfo?.bubbleDesc
            // The icon is shown only when bubbleDesc is non-empty; the click listener is attached
            // either way.
            binding.icTip.isVisible = tipDialogContent?.isNotEmpty() == true
            binding.icTip.setDefaultClickListener {
                MallDialogFactory.createDialogWithTag(
                    context,
                    MallDialogBasicModel(
                        content = tipDialogContent ?: "",
                        positiveContent = "我知道了"
                    )
                )
            }

            //给个初值
            if (vm.selectedPreSellDetail.value == null && preSellWay.preAging != null) {
                // Runs only while nothing is selected, so rebinding never overwrites the user's
                // pick. It prefers the detail matching preAging, else the first detail.
                val initialDetail = preSellWay.detailList?.firstOrNull { it.value == preSellWay.preAging }
                    ?: preSellWay.detailList?.firstOrNull()
                vm.selectedPreSellDetail.value = initialDetail?.copy(selected = true)
                val virtualPreSellTime = preSellWay.virtualPreSellTime ?: 0L
                // A null or non-positive time is never stored; it means no shipping date.
                if (virtualPreSellTime > 0) {
                    vm.selectedPreSellTime.value = preSellWay.virtualPreSellTime
                }
            }

            // Called directly because the observers attach only in onCreate.
            updateSaleText()
            binding.tvContent.setDefaultClickListener {
                // Reads the latest sellerBidModel at click time, not the bean captured when this
                // listener was set.
                val sellerBidModel = sellerBidModel ?: return@setDefaultClickListener
                val info = sellerBidModel.bidSellerBasicDTO?.virtualPreSellWayInfo ?: return@setDefaultClickListener
                val currentPreSellDetail = vm.selectedPreSellDetail.value
                val detailList = info.detailList ?: return@setDefaultClickListener
                // Rebuilds isSelected from the current selection instead of the flags that came
                // with the model.
                val data = info.copy(detailList = detailList.map { item -> item.copy(selected = item.value == currentPreSellDetail?.value) })
                val currentSelectTime = vm.selectedPreSellTime.value ?: 0L
                val prev = TransferPreSellWayDialog()
                prev.arguments = bundleOf("data" to data, "currentTime" to currentSelectTime)
                // Writing both LiveData values triggers the observers, which refresh the text.
                prev.onConfirmListener = { item, time ->
                    vm.selectedPreSellDetail.value = item
                    vm.selectedPreSellTime.value = time
                }
                MallBaseDialog.showInContext(prev, context)
            }
        }
    }

    fun updateSaleText() {
        val label = vm.selectedPreSellDetail.value?.displayText ?: "请选择"
        val time = vm.selectedPreSellTime.value
        // Example: with a label and a positive time, the text is "label｜官方<yyyy-MM-dd>发货".
        // Otherwise it is the label alone.
        val endText = if ((time ?: 0L) > 0) {
            "官方" + SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time.longOrZero())) + "发货"
        }else {
            null
        }
        val content = endText?.let { label + "｜" + it } ?: label
        binding.tvContent.text = content
        // Grey while nothing is selected, dark once a detail is chosen.
        binding.tvContent.setTextColor(Color.parseColor(if (vm.selectedPreSellDetail.value == null) "#7F7F8E" else "#14151A"))
    }


    override fun run() {
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        vm.selectedPreSellDetail.observe(owner, Observer { updateSaleText() })
        vm.selectedPreSellTime.observe(owner, Observer { updateSaleText() })
    }
}
