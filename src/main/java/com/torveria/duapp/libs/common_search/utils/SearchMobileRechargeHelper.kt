/*
 * Ties mobile recharge payment results to the search result page. After a successful payment it
 * refreshes the recharge info for mobileNumber and queries a coupon ad, then shows a success
 * dialog. showConfirmDialog shows an order dialog that can open the order detail page. The dialogs
 * report exposure and clicks through MobileRechargeTracker, which builds one shared parameter map.
 * searchType decides whether the trade or the community fields and event names are used. The
 * ViewModel is taken from the activity's store, so its search state is shared with the page.
 */
package com.torveria.duapp.libs.common_search.utils

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.common_search.R
import com.torveria.duapp.libs.common_search.api.SearchFacade
import com.torveria.duapp.libs.common_search.model.OrderAction
import com.torveria.duapp.libs.common_search.model.PaymentRechargeCouponAdv
import com.torveria.duapp.libs.common_search.vm.CommonSearchResultViewModel
import com.torveria.duapp.libs.common_search.widget.MobileRechargeOrderDialog
import com.torveria.duapp.libs.common_search.widget.MobileRechargeSuccessDialog
import com.torveria.duapp.modules.router.service.IPayService
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory
import api.model.SimpleErrorMsg
import app.search.recharge.RechargeSearchCallback
import java.util.HashMap

/**
 * Serves as both the pay result callback and the cancel listener. searchType, mobileNumber and
 * rechargeType must be set before payment finishes, because onResult reads them at that time.
 */
class SearchMobileRechargeHelper(val activity: FragmentActivity) : IPayService.ResultCallback,
    IPayService.CancelListener {

    /**
     * Resolved lazily from the activity's ViewModelStore, so it returns the same
     * CommonSearchResultViewModel that other users of that store get.
     */
    val viewModel by ViewModelLazy(
        CommonSearchResultViewModel::class,
        { activity.viewModelStore },
        { activity.defaultViewModelProviderFactory }
    )

    var payResultListener: IPayService.EmptyCallback? = null

    /**
     * Only the value "36" selects the "search" page source and the trade_ event names. For
     * example, "95" or null both take the community branch.
     */
    var searchType: String? = null

    var mobileNumber: String? = null

    var rechargeType: Int? = null

    override fun onResult(isSuccess: Boolean) {
        // A failed payment does nothing here, and cancellation arrives separately through
        // onCancel.
        if (isSuccess) {
            // Without a number the recharge info refresh is skipped, but the coupon query and the
            // success dialog below still run.
            mobileNumber?.let { phone ->
                val currentPageSource = if ("36" == searchType) {
                    "search"
                } else {
                    "communitySearch"
                }
                SearchFacade.getMobileRechargeInfo(
                    phone,
                    currentPageSource,
                    null,
                    rechargeType,
                    RechargeSearchCallback(viewModel.sensorTracker)
                )
            }
            // A business error still shows the success dialog, just without a coupon, so the
            // coupon lookup never blocks the confirmation.
            SearchFacade.queryRechargeCouponAdv(object :
                ToastErrorCallback<PaymentRechargeCouponAdv?>() {
                override fun onSuccess(data: PaymentRechargeCouponAdv?) {
                    super.onSuccess(data)
                    showRechargeSuccessDialog(data)
                }

                override fun onBzError(errorMsg: SimpleErrorMsg<PaymentRechargeCouponAdv?>?) {
                    super.onBzError(errorMsg)
                    // 获取优惠券信息失败
                    showRechargeSuccessDialog(null)
                }
            }.withoutToast())
        }
    }

    override fun onCancel() {
        ToastUtils.showToast(SearchResourceUtils.getAppString(R.string.search_mobile_recharge_pay_cancel))
    }

    /**
     * Each orderAction field that is null falls back to a string resource. The tracking hooks read
     * the dialog's own viewModel and title, so an exposure is sent on every onResume.
     */
    fun showConfirmDialog(orderNo: String, orderAction: OrderAction) {
        val dialog = MobileRechargeOrderDialog()
        dialog.arguments = Bundle().apply {
            putString("title", orderAction.title ?: SearchResourceUtils.getAppString(R.string.search_mobile_recharge_dialog_title))
            putString("content", orderAction.content ?: SearchResourceUtils.getAppString(R.string.search_mobile_recharge_dialog_content))
            putString("positiveText", orderAction.positiveText ?: SearchResourceUtils.getAppString(R.string.search_mobile_recharge_view_order))
            putString("negativeText", orderAction.negativeText ?: SearchResourceUtils.getAppString(R.string.search_mobile_recharge_pay_ok))
        }
        dialog.onResumeCallback = {
            MobileRechargeTracker.trackBlockExposure(dialog.viewModel, dialog.title, searchType)
        }
        dialog.onTextCallback = {
            MobileRechargeTracker.trackBlockClick(dialog.viewModel, dialog.title, it, searchType)
        }
        dialog.onNegativeClick = {
            dialog.dismissAllowingStateLoss()
        }
        // Navigates with orderNo before dismissing. dismissAllowingStateLoss avoids the exception
        // that a plain dismiss throws after state is saved.
        dialog.onPositiveClick = {
            ARouter.getInstance().build("/order/buyer/OrderDetail")
                .withString("orderNo", orderNo)
                .navigation(activity)
            dialog.dismissAllowingStateLoss()
        }
        dialog.show(activity.supportFragmentManager, null)
    }


    private fun showRechargeSuccessDialog(couponInfo: PaymentRechargeCouponAdv?) {
        // The phone text comes from the tracker's last query, not from mobileNumber. A resource
        // string is used when there was no query.
        val phone = viewModel.sensorTracker.lastQuery ?:
        SearchResourceUtils.getAppString(R.string.search_mobile_recharge_success_phone)
        val successDialog = MobileRechargeSuccessDialog()
        successDialog.arguments = Bundle().apply {
            putString("content", phone)
            // When couponInfo is null the key is left out entirely, so the dialog finds no entry
            // at all.
            if (couponInfo != null) {
                putParcelable("couponInfo", couponInfo)
            }
        }
        successDialog.searchType = searchType
        successDialog.show(activity.supportFragmentManager, null)
    }

    /**
     * The exposure and click methods fill the same fields. They differ only in button_title and in
     * the event name.
     */
    object MobileRechargeTracker {
        fun trackBlockExposure(
            model: CommonSearchResultViewModel,
            cardName: String?,
            searchType: String?
        ) {
            val map = HashMap<String, String?>()
            // A null searchType is recorded as "95", which turns on the community fields below.
            // The event-name check at the end still uses the raw value, so null also sends the
            // community event.
            map["current_page"] = searchType ?: "95"
            map["block_type"] = "8750"
            map["search_key_word"] = model.currentKeyword
            map["content_title"] = cardName
            map["search_source"] = model.searchSource

            map["community_search_id"] = model.communitySearchId
            map["search_session_id"] = model.searchSessionId
            map["big_search_key_word_type"] = model.searchKeyType

            //交易内
            if ("36" == map["current_page"]) {
                // These fields are added only for current_page "36". A page value such as "12"
                // gets neither these nor the community fields.
                map["trade_big_search_key_word_type"] = model.getEffectiveSearchKeyType()
                map["trade_community_search_id"] = model.displaySearchKey
                map["search_key_word_position"] = "${model.recommendPosition}"
                map["search_key_word_source"] = model.searchKeySource

            }
            //社区内
            if ("95" == map["current_page"]) {
                map["search_framework_type"] = "1"
                map["community_search_entry"] = model.sensorSearchSource
            }

            // Any searchType other than "36" sends the community event name, even when
            // current_page matched neither branch above.
            PeldalioAnalyzeFactory.track(
                if ("36" == searchType) "trade_search_result_block_exposure"
                else "community_search_block_exposure",
                map
            )
        }

        /**
         * Sends the same map as trackBlockExposure plus button_title, which is the text the dialog
         * passed to onTextCallback.
         */
        fun trackBlockClick(
            model: CommonSearchResultViewModel,
            cardName: String?,
            btnName: String?,
            searchType: String?
        ) {
            val map = HashMap<String, String?>()
            map["current_page"] = searchType ?: "95"
            map["block_type"] = "8750"
            map["search_key_word"] = model.currentKeyword
            map["content_title"] = cardName
            map["search_source"] = model.searchSource
            map["button_title"] = btnName

            map["community_search_id"] = model.communitySearchId
            map["search_session_id"] = model.searchSessionId
            map["big_search_key_word_type"] = model.searchKeyType

            //交易内
            if ("36" == map["current_page"]) {
                map["trade_big_search_key_word_type"] = model.getEffectiveSearchKeyType()
                map["trade_community_search_id"] = model.displaySearchKey
                map["search_key_word_position"] = "${model.recommendPosition}"
                map["search_key_word_source"] = model.searchKeySource

            }
            //社区内
            if ("95" == map["current_page"]) {
                map["search_framework_type"] = "1"
                map["community_search_entry"] = model.sensorSearchSource
            }

            // The event name is chosen by the same rule as in trackBlockExposure, only with the
            // _click suffix.
            PeldalioAnalyzeFactory.track(
                if ("36" == searchType) "trade_search_result_block_click"
                else  "community_search_block_click",
                map
            )
        }
    }
}
