/*
 * Requests LogisticsCompanyModel data through SellerDeliveryFacade for a sender address and a list
 * of orders. The result goes back into the base view model through a page-load callback, but only
 * after the request has been checked for a sender address.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.viewmodel

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.model.AppointExpressTimeRequestModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.seller_order.http.SellerDeliveryFacade
import com.torveria.duapp.modules.seller_order.module.delivery.model.LogisticsCompanyModel

class AppointExpressTimeVm(application: Application, private val savedStateHandle: SavedStateHandle) : BaseViewModel<LogisticsCompanyModel>(application) {


    fun getExpressAndTime(requestModel: AppointExpressTimeRequestModel?) {
        // A null request and a request without senderAddressId both stop here with a toast, so the
        // facade is never called without an address; past this check requestModel is smart-cast to
        // non-null.
        if (requestModel?.senderAddressId == null) {
            ToastUtils.showToast("请先选择寄件地址")
            return
        }
        // The callback gets true in the same position where NearestLockerDialogViewModel passes
        // isRefresh, so every call here loads as a fresh first page.
        SellerDeliveryFacade.getExpressAndTime(
            requestModel.bizType,
            requestModel.orderNoList,
            requestModel.senderAddressId,
            requestModel.pickUpStartTime, requestModel.requestSource, requestModel.refundConfirm, requestModel.weight,
            BaseViewModel.PageLoadCallback<LogisticsCompanyModel>(this, true)
        )
    }
}
