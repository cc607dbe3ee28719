/*
 * Shows a bid-page block for defect-to-MFS service info: a title, a row of benefit tips, an
 * optional link and a switch for automatic bidding with warehouse inventory. onSellerBidChanged
 * hides the block unless the seller bid model carries defectToMfsInfo. When it does, the method
 * fills in the views and copies the switch's agreement flag into the view model. onBidExposure and
 * the link click then read that flag as the "status" tracking field, so their reported value
 * depends on onSellerBidChanged having run. The binding is only set in createViewBinding, which
 * must run before applyStyle or onSellerBidChanged.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidDefectMfsV3Binding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback.StyleTarget
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidComponentStyleModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel
import app.router.RouterHelper

class BidDefectMfsViewV3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : BaseBidViewV3(context, attrs, defStyleAttr), StyleTarget {
    private lateinit var binding: LayoutNewBidDefectMfsV3Binding

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun applyStyle(model: BatchBidComponentStyleModel) {
        // The first component in the list drops its divider line; every later one shows it.
        binding.line.visibility = if (model.firstComponent) View.GONE else View.VISIBLE

        binding.root.shapeViewHelper.apply {
            // The uniform radius is cleared before the four corner radii from the style model are
            // assigned, and applyBackground runs only after all of them are set.
            attributes.cornerRadius = 0f
            attributes.topLeftRadius = model.topLeftRadius
            attributes.topRightRadius = model.topRightRadius
            attributes.bottomLeftRadius = model.bottomLeftRadius
            attributes.bottomRightRadius = model.bottomRightRadius
            applyBackground()
        }
    }

    override fun onBidExposure() {
        val info=sellerBidModel?.serviceInfoDTO?.defectToMfsInfo
        val title = info?.normalToWhInvAutoBidServiceInfo?.normalToWhInvAutoBidText?:""
        val id = vm.bidParams.skuId
        // The nullable agreement flag maps to "1" for true, "0" for false and "" when it has never
        // been set.
        val status = vm.agreeTransferWhInvAutoBid?.let { if (it) "1" else "0" } ?: ""
        val source = vm.bidParams.from
        val bidType = vm.bidParams.biddingType
        // With tips ["a", "b"] this gives "a｜b", the same separator used in the rendered tip row;
        // no tips give "".
        val block_title=info?.interestTips?.joinToString("｜")?:""
        val paramMap = BidParamMapBuilder.createArrayMap(8, id, "block_content_title", title, "sku_id")
        paramMap.put("status", status)
        paramMap.put("source_name", source)
        paramMap.put("bid_type", bidType)
        paramMap.put("block_title", block_title)
        paramMap.put("page_type", "")
        paramMap.put("page_version", "1")
        SensorTracker.track("trade_sell_block_exposure", "572", "3992", paramMap)
    }

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ) = LayoutNewBidDefectMfsV3Binding.inflate(inflater, parent, false).apply {
        // The binding is inflated with attachToParent always false, whatever the caller passes,
        // and kept for use by applyStyle and onSellerBidChanged.
        binding = this
    }

    override fun onSellerBidChanged(sellerBidModel: SellerBidModel?) {
        // The view is hidden first, so a null model or missing defectToMfsInfo leaves it gone.
        visibility = View.GONE
        sellerBidModel?.serviceInfoDTO?.defectToMfsInfo?.let { model ->
            visibility = View.VISIBLE
            binding.tvTitle.text = model.title
            //如果有选项显示第一栏
            binding.llBenefint.visibility =  if(model.interestTips.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Old tip views are cleared so that repeated model updates do not stack duplicates.
            binding.llBenefint.removeAllViews()
            model.interestTips?.let { tips ->
                tips.forEachIndexed { index, s ->
                    binding.llBenefint.addView(TextView(context).apply {
                        text = s
                        textSize = 11f
                        setTextColor(ContextCompat.getColor(context,
                            if (model.disabledFlag) R.color.color_BBBBBB else R.color.color_666666))
                    })

                    // A separator goes after every tip but the last: with three tips, separators
                    // follow indexes 0 and 1 only.
                    if (index < (model.interestTips?.size ?: 0) - 1) {
                        binding.llBenefint.addView(TextView(context).apply {
                            text = "｜"
                            textSize = 11f
                            setTextColor(ContextCompat.getColor(context,
                                if (model.disabledFlag) R.color.color_BBBBBB else R.color.color_666666
                            ))
                        })
                    }
                }
            }

            binding.tvEnter.visibility = if (model.tailLinkUrl.isNullOrEmpty()) GONE else View.VISIBLE
            // The click handler opens tailLinkUrl even when it is empty, while tvEnter is hidden
            // in that case; the tracking fields mirror onBidExposure, but the event name differs.
            binding.llEnter.setDefaultClickListener {
                RouterHelper.openUrlWithBundle(context, model.tailLinkUrl, null)
                val title = model.normalToWhInvAutoBidServiceInfo?.normalToWhInvAutoBidText ?: ""
                val id = vm.bidParams.skuId
                val status = vm.agreeTransferWhInvAutoBid?.let { if (it) "1" else "0" } ?: ""
                val source = vm.bidParams.from
                val bidType = vm.bidParams.biddingType
                val block_title = model.interestTips?.joinToString("｜") ?: ""
                val paramMap = BidParamMapBuilder.createArrayMap(8, id, "block_content_title", title, "sku_id")
                paramMap.put("status", status)
                paramMap.put("source_name", source)
                paramMap.put("bid_type", bidType)
                paramMap.put("block_title", block_title)
                paramMap.put("page_type", "")
                paramMap.put("page_version", "1")
                SensorTracker.track("trade_sell_block_click", "572", "3992", paramMap)
            }

            // The server's agreement value seeds vm.agreeTransferWhInvAutoBid, which the exposure
            // and click tracking read later. When the sub-info is absent, any earlier value is
            // kept.
            model.normalToWhInvAutoBidServiceInfo?.let { info->
                vm.agreeTransferWhInvAutoBid = info.isAgreeNormalTransferWhInvAutoBid
            }

            binding.llToWhInv.visibility =  if(model.normalToWhInvAutoBidServiceInfo==null) View.GONE else View.VISIBLE
            binding.tvWhInvTitle.text=model.normalToWhInvAutoBidServiceInfo?.normalToWhInvAutoBidText
            binding.tvWhInvTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (model.disabledFlag) R.color.color_BBBBBB else R.color.color_666666
                )
            )
            // A disabled flag both greys the texts and locks the switch.
            binding.switchWhInv.isEnabled = !model.disabledFlag
            binding.switchWhInv.isChecked = model.normalToWhInvAutoBidServiceInfo?.isAgreeNormalTransferWhInvAutoBid == true
            binding.switchWhInv.setOnSwitchStateChangeListener(
                DefectMfsSwitchListener(this, model)
            )
        }
    }
}
