/*
 * Shows or hides the customer-service icon each time the cashier data changes, and reports clicks
 * on it and its exposure to tracking. The icon appears only when largePaymentHelp has a non-empty
 * title. A click opens customer service and sends finance_app_click. Each data update that shows
 * the icon also sends a finance_app_exposure event.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import com.torveria.duapp.common.helper.TrackMapFactory
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.pay.ccv2.PayImageUrls
import com.torveria.duapp.modules.pay.databinding.ActivityCheckoutCounterV2Binding

/**
 * 客服
 */
class CashierServiceViewCallback(
    activity: AppCompatActivity, val binding: ActivityCheckoutCounterV2Binding
) : CashierBaseViewCallback(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.cashierData.observeSafely(this) {
            val largePaymentHelpModel = it?.largePaymentHelp
            // If cashierData or largePaymentHelp is null, the title is null too, so the icon is
            // hidden.
            if (largePaymentHelpModel?.title.isNullOrEmpty()) {
                binding.logoImage.isVisible = false
            } else {
                binding.logoImage.isVisible = true
                binding.logoImage.loadUrl(PayImageUrls.CUSTOMER_SERVICE_ICON).start()
                binding.logoImage.setDefaultClickListener {
                    MallRouteNavigator.openCustomerService(activity)
                    val orderId = viewModel.orderId
                    // The first matching flag sets the page type, in this order: credit card 7,
                    // credit pay 8, account page (5 when it is a register page, otherwise 2),
                    // paySource 4 gives 9, and anything else gives 6. For example, a page that is
                    // both a credit-card page and an account page reports 7.
                    val payPageType =
                        if (viewModel.isCreditCardPage) "7"
                        else if (viewModel.isCreditPayPage) "8"
                        else if (viewModel.isAccountPage) {
                            if (viewModel.isRegisterPage) {
                                "5"
                            } else {
                                "2"
                            }
                        }
                        else if (viewModel.paySource == 4) "9" else "6"
                    // pay_page_type is added after the map is built, so the click event carries
                    // order_id, button_title and pay_page_type.
                    val params = TrackMapFactory.arrayMapOf(8, "order_id", orderId, "button_title", "客服")
                    params.put("pay_page_type", payPageType)
                    SensorTracker.track("finance_app_click", "400002", "", params)
                }
                if (binding.logoImage.isVisible) {
                    val orderId = viewModel.orderId
                    // This uses the same order of page-type rules as the click handler, so the
                    // click and exposure events report the same type for the same page.
                    val payPageType =
                        if (viewModel.isCreditCardPage) "7"
                        else if (viewModel.isCreditPayPage) "8"
                        else if (viewModel.isAccountPage) {
                            if (viewModel.isRegisterPage) {
                                "5"
                            } else {
                                "2"
                            }
                        }
                        else if (viewModel.paySource == 4) "9" else "6"
                    SensorTracker.track(
                        "finance_app_exposure", "400002", "2389",
                        TrackMapFactory.arrayMapOf(8, "order_id", orderId, "pay_page_type", payPageType)
                    )
                }
            }
        }
    }
}
