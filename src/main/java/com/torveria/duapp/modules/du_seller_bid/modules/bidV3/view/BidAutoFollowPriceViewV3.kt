package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.model.seller.AutoFollowPriceParamsModel
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidAutoFollowV3Binding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel

class BidAutoFollowPriceViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBidViewV3(context, attrs, defStyleAttr) {

    companion object {
        const val sourceType = 0
    }


    lateinit var binding: LayoutNewBidAutoFollowV3Binding

    override fun onBidExposure() {
        val map = BidParamMapBuilder.createArrayMap(
            8,
            vm.bidParams.skuId,
            "block_content_title",
            binding.tvDesc.text.toSafeString(),
            "sku_id"
        )
        map.put("button_title", binding.tvEnter.text?.toString() ?: "")
        map.put("source_name", vm.bidParams.from)
        map.put("bid_type", vm.bidParams.biddingType)
        map.put("page_type", "")
        map.put("page_version", "1")
        map.put("bid_id", vm.bidParams.bidId ?: "")
        SensorTracker.track("trade_sell_block_exposure", "572", "538", map)
    }

    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // The layout is never attached here, whatever attachToParent says; the returned root is
        // attached by the caller. Assigning binding in also() ensures the lateinit is set before
        // any observer or model callback uses it.
        return LayoutNewBidAutoFollowV3Binding.inflate(inflater, group, false).also { binding = it }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // A true status picks the first label. A false or missing status, including null info,
        // picks the second.
        vm.autoFollowPriceInfoLiveData.observe(owner) {
            binding.tvDesc.text = it?.autoTypeDesc
            binding.tvEnter.text =
                if (it?.status == true) {
                    "去调整"
                } else {
                    "立即开启"
                }
        }

        // With no autoFollowPriceInfo on the model, the view keeps whatever visibility
        // onSellerBidChanged left, which is GONE. When disabled, the view shows only for an amount
        // above zero, and exposure is triggered each time that happens.
        vm.priceLiveData.observe(owner) {
            if (sellerBidModel?.autoFollowPriceInfo == null) {
                return@observe
            }
            if (vm.autoFollowEnabled) {
                visibility = View.VISIBLE
            } else {
                if (it > 0L) {
                    viewExposureHelper.startExposure(false)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    override fun onSellerBidChanged(it: SellerBidModel?) {
        // Hidden first, so a null model or missing info leaves it GONE. When disabled, the amount
        // observer can show it later.
        visibility = View.GONE
        val autoFollowPriceInfo = it?.autoFollowPriceInfo ?: return
        if (!vm.autoFollowEnabled) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
        binding.tvTitle.text = autoFollowPriceInfo.autoFollowDesc
        binding.tvDesc.text = autoFollowPriceInfo.autoTypeDesc
        binding.tvEnter.text =
            if (autoFollowPriceInfo.autoFollowStatus == true) {
                "去调整"
            } else {
                "立即开启"
            }
        setDefaultClickListener {
            // The labels are read at click time, so the event carries any text the LiveData
            // observer wrote after this model arrived.
            val map = BidParamMapBuilder.createArrayMap(
                8,
                vm.bidParams.skuId,
                "block_content_title",
                binding.tvDesc.text.toSafeString(),
                "sku_id"
            )
            map.put("button_title", binding.tvEnter.text?.toString() ?: "")
            map.put("source_name", vm.bidParams.from)
            map.put("bid_type", vm.bidParams.biddingType)
            map.put("page_type", "")
            map.put("page_version", "1")
            map.put("bid_id", vm.bidParams.bidId ?: "")
            SensorTracker.track("trade_sell_block_click", "572", "538", map)
            MallRouteNavigator.openAutoFollowPriceV2(
                requireActivity(),
                AutoFollowPriceParamsModel(
                    contractNumber = mutableListOf(vm.bidParams.skuId),
                    productType = vm.bidParams.biddingType,
                    skuId = vm.bidSource,
                    activityType = vm.activityType,
                    isFromSaleZone = true
                ),
                1000,
                true,
                null
            )
        }
    }
}
