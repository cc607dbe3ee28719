/*
 * Shows the seller's virtual pre-sale choice as a title row with an optional tip icon and a
 * tappable value, and lets the seller change the choice in VirtualPreSellDialog. Each model change
 * rebuilds a private copy of the option list and seeds vm.selectedVirtualPreSellDetail. The dialog
 * writes its confirmed option back to that value, and the observer set up in onCreate repaints the
 * value text from it.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutVirtualPreSellInfoViewBinding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.VirtualPreSellDialog
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel
import callback2.Callback2

/**
 * 虚拟商品预售设置
 */
class VirtualPreSellInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseBidViewV3(context, attrs, defStyleAttr), Callback2 {

    lateinit var binding: LayoutVirtualPreSellInfoViewBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        binding = LayoutVirtualPreSellInfoViewBinding.inflate(inflater, parent)
        return binding
    }

    override fun onSellerBidChanged(model: SellerBidModel?) {
        val virtualPreSellSelectInfo = model?.bidSellerBasicDTO?.virtualPreSellSelectInfo
        // The row stays hidden whenever the model or its virtualPreSellSelectInfo is null.
        this.visibility = GONE
        if (virtualPreSellSelectInfo != null) {
            this.visibility = VISIBLE
            // Each option is copied with selected set only where its value equals the info's
            // value. For example, value 2 over options 1, 2 and 3 marks only the second option, so
            // flags left on the original list are not reused.
            val copyList = virtualPreSellSelectInfo.detailList?.map {
                val selected = it.value == virtualPreSellSelectInfo.value
                it.copy(selected = selected)
            }
            // 深拷贝数据，清除上次的选中
            val copyVirtualPreSellSelectInfo = virtualPreSellSelectInfo.copy(detailList = copyList)
            // Assigning here can notify the observer registered in onCreate, which writes its own
            // text. The lines below run afterwards, so 未选择 is shown rather than an empty string
            // when nothing matches.
            vm.selectedVirtualPreSellDetail.value =
                copyVirtualPreSellSelectInfo?.detailList?.firstOrNull() { it.selected }

            // A non-null value whose option is missing from the list still counts as chosen. In
            // that case the text reads 未选择 but in the dark color.
            val isChoose = virtualPreSellSelectInfo.value != null
            val contentText = if (isChoose) {
                virtualPreSellSelectInfo.detailList?.firstOrNull {
                    it.value == virtualPreSellSelectInfo.value
                }?.displayText ?: "未选择"
            } else {
                "未选择"
            }
            binding.tvContent.text = contentText
            binding.tvContent.setTextColor(Color.parseColor(if (isChoose) "#14151A" else "#7F7F8E"))

            binding.tvTitle.text = virtualPreSellSelectInfo.title ?: ""
            val tipDesc = virtualPreSellSelectInfo.bubbleDesc
            binding.icTip.visibility = if (!tipDesc.isNullOrEmpty()) VISIBLE else GONE
            binding.icTip.setDefaultClickListener {
                val mallDialogBasicModel = MallDialogBasicModel(
                    content = tipDesc ?: "",
                    positiveContent = "我知道了"
                )

                MallDialogFactory.createDialogWithTag(context, mallDialogBasicModel)
            }

            // The listeners are replaced on each model change, so a tap always works on the copy
            // built from the latest model.
            binding.tvContent.setDefaultClickListener {
                // 同步之前的选中状态
                val lastChecked = vm.selectedVirtualPreSellDetail.value
                if (lastChecked != null) {
                    // The copy's flags are rewritten in place to match the view model, so an
                    // option confirmed in an earlier dialog shows as selected when the dialog
                    // reopens.
                    copyVirtualPreSellSelectInfo.detailList?.forEach {
                        it.selected = it.value == lastChecked.value
                    }
                }

                val dialog = VirtualPreSellDialog().apply {
                    this.arguments = bundleOf(
                        "data" to copyVirtualPreSellSelectInfo
                    )
                    // 回传当前的选中状态
                    this.onConfirmListener = {
                        vm.selectedVirtualPreSellDetail.value = it
                    }
                }

                MallBaseDialog.showInContext(dialog, context)
            }
        }
    }

    override fun run() {
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // This touches binding, so createViewBinding must already have run when onCreate is
        // called. A null option clears the text and turns it grey.
        vm.selectedVirtualPreSellDetail.observe(owner) {
            binding.tvContent.text = it?.displayText ?: ""
            binding.tvContent.setTextColor(Color.parseColor(if (it != null) "#14151A" else "#7F7F8E"))
        }
    }
}
