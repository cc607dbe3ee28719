package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R.id as ViewIds
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.deposit.databinding.LayoutPickUpDetailProductBinding
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.OrderListBean
import com.torveria.duapp.modules.depositv2.module.delivery_manage.viewmodel.DepositPickUpDetailViewModel
import com.torveria.duapp.modules.du_mall_common.order.model.OrderProductExtraModel
import com.torveria.duapp.modules.du_mall_common.order.model.OrderProductModel
import com.torveria.duapp.modules.du_mall_common.order.view.OrderCommonProductView
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator

class PickUpDetailProductView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbsModuleView<Any>(context, attrs, defStyle) {

    // view model shared with the hosting activity
    private val viewModel: DepositPickUpDetailViewModel by requireActivity().let { activity ->
        ViewModelLazy(
            DepositPickUpDetailViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }
    private var mBinding: LayoutPickUpDetailProductBinding? = null
    override fun update(data: Any) {

        // Expects an OrderListBean despite the Any parameter; any other type throws
        // ClassCastException here. Also needs createViewBinding to have set mBinding first.
        val orderModel = data as OrderListBean
        super.update(orderModel)
        // A null order number leaves only the fixed label prefix.
        mBinding!!.tvOrderNo.text = "订单编号"+ (orderModel.orderNum ?: "")
        // Cancel is false only when the appointment status is 10 and the view model status is not.
        // Appointment 10 with status 20 gives false, 10 with 10 gives true, and any other
        // appointment status gives true.
        val hasCancel = !(orderModel.appointmentStatus == 10 && viewModel.status != 10)
        mBinding!!.productView.bindData(OrderProductModel(
            skuPrice = orderModel.price,
            skuTitle = orderModel.productTitle,
            skuPic = orderModel.imgUrl,
            skuProp = orderModel.size,
            skuQuantity = orderModel.num,
            extraModel = OrderProductExtraModel(
                isCanceled = hasCancel
            )
        ))
        mBinding!!.tvCouponTitle.text = orderModel.couponTips
        ViewHelper.concatAndSetText(
            "+¥", PriceFormatter.formatAmount(orderModel.discountPrice, "0.00", true), "", mBinding!!.tvCoupon
        )
        // The coupon group is shown only for a discount above zero; zero or negative hides it.
        mBinding!!.groupCoupon.isVisible = orderModel.discountPrice > 0
        mBinding!!.tvCancelTips.text = orderModel.appointmentStatusTips
        // Tip views are hidden when the status tip is null or empty.
        mBinding!!.grouptips.isVisible = !(orderModel.appointmentStatusTips.isNullOrEmpty())
        // The listener is replaced on each update, so a tap opens the order bound last. bizType 2
        // or 5 opens the order detail, and every other value opens the deposit order detail. A
        // null order number is passed as "".
        setDefaultClickListener {
            val bizType = viewModel.bizType
            if (bizType == 2 || bizType == 5){
                MallRouteNavigator.openOrderDetail(context, orderModel.orderNum ?: "", false)
            }else{
                MallRouteNavigator.openSellerOrderDetail(context, orderModel.orderNum ?:"", null)
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): ViewBinding {
        val view = inflater.inflate(2131494183, parent, false)
        // id of the child view reported when it is missing from the layout
        var missingId = ViewIds.barrier
        // Both barriers must be present in the layout but are not kept in the binding; every other
        // child found here is. missingId is set before each lookup so the message names the first
        // absent child.
        if (ViewBindings.findChildViewById<Barrier>(view, ViewIds.barrier) != null) {
            missingId = ViewIds.barrierTips
            if (ViewBindings.findChildViewById<Barrier>(view, ViewIds.barrierTips) != null) {
                missingId = ViewIds.divider
                val divider = ViewBindings.findChildViewById<View>(view, ViewIds.divider)
                if (divider != null) {
                    missingId = ViewIds.dividerBottom
                    val dividerBottom = ViewBindings.findChildViewById<View>(view, ViewIds.dividerBottom)
                    if (dividerBottom != null) {
                        missingId = ViewIds.dividerMiddle
                        val dividerMiddle = ViewBindings.findChildViewById<View>(view, ViewIds.dividerMiddle)
                        if (dividerMiddle != null) {
                            missingId = ViewIds.groupCoupon
                            val groupCoupon = ViewBindings.findChildViewById<Group>(view, ViewIds.groupCoupon)
                            if (groupCoupon != null) {
                                missingId = ViewIds.grouptips
                                val grouptips = ViewBindings.findChildViewById<Group>(view, ViewIds.grouptips)
                                if (grouptips != null) {
                                    missingId = ViewIds.productView
                                    val productView = ViewBindings.findChildViewById<OrderCommonProductView>(
                                        view, ViewIds.productView
                                    )
                                    if (productView != null) {
                                        missingId = ViewIds.tvCancelTips
                                        val tvCancelTips =
                                            ViewBindings.findChildViewById<TextView>(view, ViewIds.tvCancelTips)
                                        if (tvCancelTips != null) {
                                            missingId = ViewIds.tvCoupon
                                            val tvCoupon =
                                                ViewBindings.findChildViewById<TextView>(view, ViewIds.tvCoupon)
                                            if (tvCoupon != null) {
                                                missingId = ViewIds.tvCouponTitle
                                                val tvCouponTitle = ViewBindings.findChildViewById<TextView>(
                                                    view, ViewIds.tvCouponTitle
                                                )
                                                if (tvCouponTitle != null) {
                                                    missingId = ViewIds.tvOrderNo
                                                    val tvOrderNo = ViewBindings.findChildViewById<TextView>(
                                                        view, ViewIds.tvOrderNo
                                                    )
                                                    if (tvOrderNo != null) {
                                                        // The layout root must be a ConstraintLayout, or
                                                        // this cast throws.
                                                        val binding = LayoutPickUpDetailProductBinding(
                                                            view as ConstraintLayout, divider, dividerBottom,
                                                            dividerMiddle, groupCoupon, grouptips, productView,
                                                            tvCancelTips, tvCoupon, tvCouponTitle, tvOrderNo
                                                        )
                                                        // Kept because update reads every view through
                                                        // mBinding!!.
                                                        mBinding = binding
                                                        return binding
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; missingId then holds that child's id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
