/*
 * Renders the block for the confirm model's defectToMfsInfo section and reports its exposure to
 * tracking. On each confirmModel emission, onCreate fills the title, a row of interest tips, the
 * enter link and the warehouse auto-bid switch, and stores the section in defectMfsModel. The
 * second observer reads defectMfsModel, so it only toggles the switch row after a confirm emission
 * has supplied a normalToWhInvAutoBidServiceInfo. The switch state is copied into
 * viewModel.autoBidSwitch, which run reads as the exposure status. Taps on the enter row go to
 * DefectMfsClickAction.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.extension.show
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerDefectMfsModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidDefectMfsV3Binding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidBaseViewV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback.StyleTarget
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidComponentStyleModel
import callback2.Callback2

class BatchBidDefectMfsViewV3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    BatchBidBaseViewV2(context, attrs, defStyleAttr), StyleTarget, Callback2 {

    /**
     * Assigned inside createBinding, so it must run before onCreate's observers or applyStyle
     * touch the views.
     */
    lateinit var binding: LayoutBatchBidDefectMfsV3Binding

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean
    ): ViewBinding? {
        return LayoutBatchBidDefectMfsV3Binding.inflate(inflater, parent, false).apply {
            binding = this
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Each emission rebuilds the whole block from the new model; if defectToMfsInfo is null,
        // nothing inside the let runs and the views keep their previous content.
        viewModel.confirmModel.observe(owner, Observer {
            show(this)
            it.spuSellerBidCommonInfo?.serviceInfoDTO?.defectToMfsInfo?.let { mfsInfo ->
                visibility = View.VISIBLE
                defectMfsModel = mfsInfo
                binding.tvTitle.text = mfsInfo.title
                binding.llBenefint.isVisible = !mfsInfo.interestTips.isNullOrEmpty()
                // Cleared before re-adding so that repeated emissions do not pile up duplicate tip
                // views.
                binding.llBenefint.removeAllViews()
                mfsInfo.interestTips?.forEachIndexed { index, it ->
                    binding.llBenefint.addView(
                        TextView(context).apply {
                            text = it
                            textSize = 11f
                            setTextColor(if (mfsInfo.disabledFlag) ContextCompat.getColor(context, 2131099921) else ContextCompat.getColor(context, 2131099809))
                        })
                    // Puts a separator only between tips, so three tips give five views: tip, bar,
                    // tip, bar, tip.
                    if (index < (mfsInfo.interestTips?.size ?: 0) - 1) {
                        binding.llBenefint.addView(
                            TextView(context).apply {
                                text = "｜"
                                textSize = 11f
                                setTextColor(if (mfsInfo.disabledFlag) ContextCompat.getColor(context, 2131099921) else ContextCompat.getColor(context, 2131099809))
                            })
                    }
                }
                binding.tvEnter.isVisible = mfsInfo.tailLinkUrl?.isNotEmpty() ?: false
                setDefaultClickListener(
                    binding.llEnter, DefectMfsClickAction(
                        model = mfsInfo, view = this@BatchBidDefectMfsViewV3
                    )
                )

                // The switch value is copied only when the section exists; otherwise autoBidSwitch
                // keeps whatever it held before.
                mfsInfo.normalToWhInvAutoBidServiceInfo?.let {
                    viewModel.autoBidSwitch = it.isAgreeNormalTransferWhInvAutoBid
                }
                binding.llToWhInv.isVisible =
                    mfsInfo.normalToWhInvAutoBidServiceInfo?.let { true } ?: false
                binding.tvWhInvTitle.text =
                    mfsInfo.normalToWhInvAutoBidServiceInfo?.normalToWhInvAutoBidText
                binding.tvWhInvTitle.setTextColor(if (mfsInfo.disabledFlag) ContextCompat.getColor(context, 2131099921) else ContextCompat.getColor(context, 2131099809))
                // When disabledFlag is set, the switch is locked, and the same flag picks the
                // grey-or-normal text colour used for the tips and the title.
                binding.switchWhInv.isEnabled = !mfsInfo.disabledFlag
                binding.switchWhInv.isChecked =
                    mfsInfo.normalToWhInvAutoBidServiceInfo?.isAgreeNormalTransferWhInvAutoBid
                        ?: false
                // A new listener is bound on every emission so it always holds the latest mfsInfo.
                binding.switchWhInv.setOnSwitchStateChangeListener(
                    DefectMfsSwitchListener(
                        mfsInfo, this@BatchBidDefectMfsViewV3
                    )
                )
            }
        })

        viewModel.showToWhInvLiveData.observe(owner, Observer {
            // Without the auto-bid section the row stays hidden whatever value the live data
            // sends.
            defectMfsModel?.normalToWhInvAutoBidServiceInfo?.let { _ ->
                // 进仓服务开关 控制 进仓行的显示
                binding.llToWhInv.isVisible = it
            }
        })
    }

    override fun applyStyle(model: BatchBidComponentStyleModel) {
        // The divider line is hidden only for the first component in the list.
        binding.line.isVisible = !model.firstComponent
        binding.root.apply {
            shapeViewHelper.attributes.apply {
                // The shared radius is zeroed and each corner is taken from the style model;
                // applyBackground is called after the attributes are written so the new radii are
                // used.
                cornerRadius = 0f
                topLeftRadius = model.topLeftRadius.toFloat()
                topRightRadius = model.topRightRadius.toFloat()
                bottomLeftRadius = model.bottomLeftRadius.toFloat()
                bottomRightRadius = model.bottomRightRadius.toFloat()
            }
            shapeViewHelper.applyBackground()
        }
    }

    /**
     * Written by the confirm observer and read by the showToWhInvLiveData observer; null until the
     * first confirm emission that carries defectToMfsInfo.
     */
    var defectMfsModel: SellerDefectMfsModel? = null

    override fun run() {
        // Reads batchConfirmModel rather than defectMfsModel, so the values come from that model's
        // own state.
        val mfsInfo = batchConfirmModel?.spuSellerBidCommonInfo?.serviceInfoDTO?.defectToMfsInfo
        val contentTitle =
            mfsInfo?.normalToWhInvAutoBidServiceInfo?.normalToWhInvAutoBidText ?: ""
        val skuId = viewModel.skuIdsJoined
        // Null gives an empty string, true gives "1", false gives "0".
        val isCheck = viewModel.autoBidSwitch?.let { if (it) "1" else "0" } ?: ""
        val sourceName = viewModel.getSourceName()
        val bidType = viewModel.getBiddingType()
        // Joins the tips with the same bar shown between them on screen, so ["a","b"] becomes
        // "a｜b".
        val dialogTitle = mfsInfo?.interestTips?.joinToString("｜") ?: ""
        val params = ViewHelper.createArrayMap(8, "block_content_title", contentTitle, "sku_id", skuId)
        params["status"] = isCheck
        params["source_name"] = sourceName
        params["bid_type"] = bidType
        params["block_title"] = dialogTitle
        params["page_type"] = ""
        params["page_version"] = "1"
        SensorTracker.track(
            "trade_sell_block_exposure",
            "572",
            "3992",
            params
        )
    }

    companion object {

        const val VISIBLE = 0
    }
}
