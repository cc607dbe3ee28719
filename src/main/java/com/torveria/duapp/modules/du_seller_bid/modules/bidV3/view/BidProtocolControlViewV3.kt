/*
 * Shows up to two seller service options in a bid form and reports exposure events for them.
 * createViewBinding must run first, because it sets the binding that the other methods use.
 * onSellerBidChanged takes the seller bid model, shows or hides the two service rows, renders each
 * service into its row and publishes the agreed service types to the shared view model. applyStyle
 * reads the same service info from the view model's live data to set the divider lines and corner
 * radii. onBidExposure reads sellerBidModel and sends one tracking event for each service that is
 * present.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidServiceInfoV3Binding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback.StyleTarget
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidComponentStyleModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel

class BidProtocolControlViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBidViewV3(context, attrs, defStyleAttr), StyleTarget {

    /**
     * Assigned only inside createViewBinding, so reading it before the binding is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutNewBidServiceInfoV3Binding

    /**
     * Returns before changing any divider or corner when the live data has no serviceInfoV3.
     * Example: as the first component with both services present, lineService1 is gone and
     * lineService2 is visible; otherwise, with only the defect service present, lineService1 is
     * gone and lineService2 is visible.
     */
    override fun applyStyle(model: BatchBidComponentStyleModel) {
        val serviceInfoV3 = vm.bidModelLiveData.value?.serviceInfoDTO?.serviceInfoV3 ?: return
        val hasCancelToJs = serviceInfoV3.cancelToJsDTO != null
        // The second slot uses defectToMfsDTO and falls back to defectTo95DTO; onBidExposure and
        // onSellerBidChanged use the same fallback, so all three methods agree on which service
        // fills it.
        val hasDefect = (serviceInfoV3.defectToMfsDTO ?: serviceInfoV3.defectTo95DTO) != null
        if (model.firstComponent) {
            if (hasCancelToJs) {
                binding.lineService1.visibility = 8
                binding.lineService2.visibility = if (hasDefect) 0 else 8
            } else {
                binding.lineService1.visibility = 8
                binding.lineService2.visibility = 8
            }
        } else {
            binding.lineService1.visibility = if (hasCancelToJs) 0 else 8
            binding.lineService2.visibility = if (hasDefect) 0 else 8
        }
        val shapeViewHelper = binding.layout.shapeViewHelper
        // The uniform radius is zeroed before the four per-corner radii are copied from the model,
        // and applyBackground is called only after all of them are set.
        shapeViewHelper.attributes.cornerRadius = 0.0f
        shapeViewHelper.attributes.topLeftRadius = model.topLeftRadius
        shapeViewHelper.attributes.topRightRadius = model.topRightRadius
        shapeViewHelper.attributes.bottomLeftRadius = model.bottomLeftRadius
        shapeViewHelper.attributes.bottomRightRadius = model.bottomRightRadius
        shapeViewHelper.applyBackground()
    }

    /**
     * Sends zero, one or two tracking events, one for each service present, and sends none when
     * sellerBidModel or its serviceInfoV3 is null.
     */
    override fun onBidExposure() {
        val serviceInfoV3 = sellerBidModel?.serviceInfoDTO?.serviceInfoV3 ?: return
        val cancelToJsDTO = serviceInfoV3.cancelToJsDTO
        if (cancelToJsDTO != null) {
            // Uses blackListDisabledText, then the first content entry's content, then an empty
            // string.
            val blackListDisabledText = cancelToJsDTO.blackListDisabledText
                ?: cancelToJsDTO.contents?.firstOrNull()?.content
                ?: ""
            val skuId = vm.bidParams.skuId
            // The button title is one of two fixed labels, chosen only by whether selected is
            // exactly true, so null counts as false.
            val buttonTitle = if (cancelToJsDTO.selected == true) "已开启" else "未开启"
            val tail = cancelToJsDTO.tail
            // The status is "1" only for a non-empty tail, and both a null tail and an empty one
            // give "0".
            val status = if (tail != null && tail.length != 0) "1" else "0"
            val sourceName = vm.bidParams.from
            val bidType = vm.bidParams.biddingType
            val blockTitle = cancelToJsDTO.contents?.firstOrNull()?.title ?: ""
            // Seeds the map with sku_id and block_content_title
            val map = BidParamMapBuilder.createArrayMap(8, skuId, "block_content_title", blackListDisabledText, "sku_id")
            map.put("button_title", buttonTitle)
            map.put("status", status)
            map.put("source_name", sourceName)
            map.put("bid_type", bidType)
            map.put("block_title", blockTitle)
            map.put("page_type", "")
            map.put("page_version", "1")
            SensorTracker.track("trade_sell_block_exposure", "572", "1002", map)
        }
        // Builds the same event fields as the first block, this time from the defect service.
        val defectToMfsDTO = serviceInfoV3.defectToMfsDTO ?: serviceInfoV3.defectTo95DTO
        if (defectToMfsDTO != null) {
            val blackListDisabledText = defectToMfsDTO.blackListDisabledText
                ?: defectToMfsDTO.contents?.firstOrNull()?.content
                ?: ""
            val skuId = vm.bidParams.skuId
            val buttonTitle = if (defectToMfsDTO.selected == true) "已开启" else "未开启"
            val tail = defectToMfsDTO.tail
            val status = if (tail != null && tail.length != 0) "1" else "0"
            val sourceName = vm.bidParams.from
            val bidType = vm.bidParams.biddingType
            val blockTitle = defectToMfsDTO.contents?.firstOrNull()?.title ?: ""
            // Seeds the map with sku_id and block_content_title
            val map = BidParamMapBuilder.createArrayMap(8, skuId, "block_content_title", blackListDisabledText, "sku_id")
            map.put("button_title", buttonTitle)
            map.put("status", status)
            map.put("source_name", sourceName)
            map.put("bid_type", bidType)
            map.put("block_title", blockTitle)
            map.put("page_type", "")
            map.put("page_version", "1")
            SensorTracker.track("trade_sell_block_exposure", "572", "1002", map)
        }
    }

    /**
     * Checks the required children in order, and missingId always holds the id being checked, so
     * the exception names the first one not found. Example: if both lines exist but service1 does
     * not, the message names R.id.service1.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        val view = inflater.inflate(2131494144, parent, false)
        var missingId = R.id.lineService1
        val lineService1 = ViewBindings.findChildViewById<View>(view, R.id.lineService1)
        if (lineService1 != null) {
            missingId = R.id.lineService2
            val lineService2 = ViewBindings.findChildViewById<View>(view, R.id.lineService2)
            if (lineService2 != null) {
                // The root view itself serves as the layout, so a root of any other type throws
                // ClassCastException.
                val layout = view as ShapeLinearLayout
                missingId = R.id.service1
                val service1 = ViewBindings.findChildViewById<BidProtocolControlItemViewV3>(view, R.id.service1)
                if (service1 != null) {
                    missingId = R.id.service2
                    val service2 = ViewBindings.findChildViewById<BidProtocolControlItemViewV3>(view, R.id.service2)
                    if (service2 != null) {
                        // Also stores the result in binding so that applyStyle and
                        // onSellerBidChanged can reach the rows.
                        return LayoutNewBidServiceInfoV3Binding(layout, lineService1, lineService2, layout, service1, service2)
                            .also { binding = it }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onSellerBidChanged(model: SellerBidModel?) {
        // Hides the view first, so it stays gone when the model or its serviceInfoV3 is null, and
        // in that case agreedServiceTypes is not updated.
        visibility = 8
        val serviceInfoV3 = model?.serviceInfoDTO?.serviceInfoV3 ?: return
        visibility = 0
        // Collects the serviceType of each present service whose isAgreeGuaranteeOption is true,
        // with a null type stored as "". Example: if only the first service is agreed and its type
        // is "A", the list becomes ["A"].
        val list = ArrayList<String>()
        val cancelToJsDTO = serviceInfoV3.cancelToJsDTO
        if (cancelToJsDTO != null) {
            if (cancelToJsDTO.isAgreeGuaranteeOption == true) {
                list.add(cancelToJsDTO.serviceType ?: "")
            }
            binding.service1.visibility = 0
            binding.service1.render(cancelToJsDTO)
        } else {
            binding.service1.visibility = 8
        }
        val defectToMfsDTO = serviceInfoV3.defectToMfsDTO ?: serviceInfoV3.defectTo95DTO
        if (defectToMfsDTO != null) {
            if (defectToMfsDTO.isAgreeGuaranteeOption == true) {
                list.add(defectToMfsDTO.serviceType ?: "")
            }
            binding.service2.visibility = 0
            binding.service2.render(defectToMfsDTO)
        } else {
            binding.service2.visibility = 8
        }
        // Published on every call that reaches this point, even when the list is empty, so it
        // replaces any earlier selection.
        vm.agreedServiceTypes.value = list
    }
}
