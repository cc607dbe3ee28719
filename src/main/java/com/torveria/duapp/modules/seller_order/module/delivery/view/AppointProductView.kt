/*
 * Shows one product row on the appointment pickup page with a coupon selector, and keeps each
 * order's chosen coupon in the shared view model's productCouponIdMap so every row and the coupon
 * dialog see the same choices. onChanged binds the product card, seeds that map from the
 * server-selected discount and paints the coupon label. A tap opens SellOrderDetailCouponDialogV2,
 * which gets this row and the order number through appointInfo. updateCouponSelection stores a new
 * choice and repaints the label. run reports an exposure event for the row.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.model.order.AppointSceneType
import com.torveria.duapp.modules.du_mall_common.order.model.OrderProductModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import com.torveria.duapp.modules.seller_order.module.databinding.LayoutAppointProductViewBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointProductDTO
import com.torveria.duapp.modules.seller_order.module.delivery.model.helper.toSellerCouponInfo
import com.torveria.duapp.modules.seller_order.module.delivery.viewmodel.AppointPickUpViewModel
import com.torveria.duapp.modules.seller_order.module.order_detail.dialog.SellOrderDetailCouponDialogV2
import callback2.Callback2

/**
 * hideLabel blanks the price prefix on the product card. With no AttributeSet constructor, the
 * view can only be built in code.
 */
@SuppressLint("ViewConstructor")
class AppointProductView(context: Context, private val hideLabel: Boolean) :
    AbsModuleView<Any?>(context, null, 0),
    Callback2 {

    // View model shared with the hosting activity
    private val vm: AppointPickUpViewModel by requireActivity().let { activity ->
        ViewModelLazy(
            AppointPickUpViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    /**
     * Assigned only in createViewBinding and read by every label method, so none of them may run
     * before inflation.
     */
    private lateinit var binding: LayoutAppointProductViewBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {

        binding =
            LayoutAppointProductViewBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onChanged(t: Any?) {
        t as AppointProductDTO
        binding.productView.bindData(
            OrderProductModel(
                skuPrice = t.skuPrice,
                skuTitle = t.skuTitle,
                skuPic = t.skuPic,
                skuProp = t.skuProp,
                skuQuantity = t.skuQuantity,
                skuPricePrefix = if (hideLabel) "" else "出售价",
                productInsuranceFreeTip = t.productInsuranceFreeTip
            )
        )

        // The coupon row is visible only in the batch seller-delivery scene, but its click
        // listener is still set on every bind.
        binding.contentLayout.isVisible = vm.sceneType == AppointSceneType.SELLER_DELIVERY_BATCH

        // A coupon can be chosen only when the DTO carries a non-empty discount list; a null info
        // or list falls to the unavailable state.
        val displayEnable = t.couponInfo?.discountList?.isNotEmpty() == true
        if (displayEnable) {
            // A null order number becomes an empty key, so all such rows share one map entry.
            val orderNum = t.orderNum ?: ""
            // Records the server-preselected discount for this order as (couponId, display
            // amount). If the order, its discount list or a selected item is missing, the
            // placeholder is shown and the map is left unchanged.
            vm.model?.couponList?.firstOrNull { it.orderNum == orderNum }
                ?.discountList?.firstOrNull { it.selected }?.let {
                    vm.productCouponIdMap[orderNum] = it.couponId to it.actualAmountShow
                } ?: showCouponPlaceholder()

            // A stored entry, whether just written or kept from an earlier dialog choice, replaces
            // the label. An id of -1 marks a cleared choice and leaves the label unchanged.
            vm.productCouponIdMap[orderNum]?.let { (couponId, couponValue) ->
                if (couponId != -1L) {
                    showSelectedCoupon(couponValue)
                }
            }
        } else {
            binding.arrowIcon.text = "暂无可用"
            binding.arrowIcon.setTextColor(ContextCompat.getColor(context, 2131099929))
            ContextCompat.getColorStateList(context, 2131099929)
                ?.let { binding.arrowIcon.setIconColor(it) }
        }

        // Reset on every bind so the closure captures the current DTO and availability flag.
        binding.contentLayout.setDefaultClickListener {
            if (displayEnable) {
                showCouponDialog(t)
            } else {
                ToastUtils.showToast("暂无可用优惠券")
            }
        }
    }

    /**
     * Callback2 hook for block exposure. The coupon is read from the view model's server data
     * rather than productCouponIdMap, and 0 is sent when none is selected.
     */
    override fun run() {
        val orderNum = (data as AppointProductDTO?)?.orderNum ?: ""
        val selected =
            vm.model?.couponList?.firstOrNull { it.orderNum == (data as AppointProductDTO?)?.orderNum }
                ?.discountList?.firstOrNull { it.selected }
        SensorTracker.track(
            "activity_common_block_exposure", "1224",
            "7961", BidParamMapBuilder.createArrayMap(
                8,
                selected?.couponId ?: 0L,
                "order_id",
                orderNum,
                "coupon_id"
            )
        )
    }

    /**
     * Stores the choice for the order first. An id of -1 then resets the label to the placeholder,
     * and any other id shows its value.
     */
    fun updateCouponSelection(orderNum: String, couponId: Long, couponValue: String) {
        vm.productCouponIdMap[orderNum] = couponId to couponValue
        if (couponId == -1L) {
            showCouponPlaceholder()
        } else {
            // 更新显示选中的优惠券值
            showSelectedCoupon(couponValue)
        }
    }

    fun showSelectedCoupon(couponValue: String) {
        // Example: a couponValue of "10" renders as "+10".
        binding.arrowIcon.text = "+$couponValue"
        binding.arrowIcon.setTextColor(ContextCompat.getColor(context, 2131099787))
        ContextCompat.getColorStateList(context, 2131099704)
            ?.let { binding.arrowIcon.setIconColor(it) }
    }

    fun showCouponPlaceholder() {
        binding.arrowIcon.text = "请选择"
        binding.arrowIcon.setTextColor(ContextCompat.getColor(context, 2131099704))
        ContextCompat.getColorStateList(context, 2131099704)
            ?.let { binding.arrowIcon.setIconColor(it) }
    }

    /**
     * Does nothing unless the context is an Activity, the converted coupon info has coupons and
     * the DTO has an order number.
     */
    private fun showCouponDialog(model: AppointProductDTO) {
        if (context is Activity) {
            model.couponInfo.toSellerCouponInfo()?.let { ci ->
                if (ci.couponList.isNullOrEmpty()) {
                    return
                }
                val orderNum = model.orderNum ?: return
                // Marks a coupon as used when any order, this one included, holds its id in the
                // map. This is done before the list goes to the dialog.
                ci.couponList?.forEach { c ->
                    c.isUsed =
                        vm.productCouponIdMap.values.any { it.first == c.couponId }
                }
                // -1 is passed when this order has no stored choice.
                val couponId = vm.productCouponIdMap[orderNum]?.first ?: -1L
                val dialog = SellOrderDetailCouponDialogV2()
                dialog.arguments = bundleOf(
                    "key_model" to ci,
                    "key_coupon_id" to couponId,
                    "key_enter_type" to 1
                )
                // Hands the dialog a reference to this row and the order number the selection
                // belongs to.
                dialog.appointInfo = AppointProductInfo(this@AppointProductView, orderNum)
                dialog.show(
                    requireActivity().supportFragmentManager,
                    SellOrderDetailCouponDialogV2::class.java.simpleName
                )
            }
        }
    }
}
