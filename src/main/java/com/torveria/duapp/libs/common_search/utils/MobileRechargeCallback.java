/*
 * Runs when the pay service fires its action listener and turns the stored order state into a
 * mobile recharge order request. It reads the phone number and current page from OrderStatusModel,
 * the selected option and full recharge info from VirtualOrderInfo, and the sensor tracker from
 * the helper's view model, then passes them to SearchFacade.createMobileRechargeOrder with a
 * RechargeOrderCallback built from the same values.
 */
package com.torveria.duapp.libs.common_search.utils;

import app.search.recharge.RechargeOrderCallback;
import app.search.recharge.SearchResultLiveData;

import com.torveria.duapp.libs.common_search.api.SearchFacade;
import com.torveria.duapp.libs.common_search.model.OrderStatusModel;
import com.torveria.duapp.libs.common_search.model.RechargeOption;
import com.torveria.duapp.libs.common_search.model.RechargeSearchModel;
import com.torveria.duapp.libs.common_search.model.VirtualOrderInfo;
import com.torveria.duapp.libs.common_search.vm.CommonSearchResultViewModel;
import com.torveria.duapp.modules.router.service.IPayService;

public final class MobileRechargeCallback implements IPayService.ActionListener {

    public final OrderStatusModel orderStatusModel;

    public final SearchMobileRechargeHelper rechargeHelper;

    public final VirtualOrderInfo virtualOrderInfo;

    public MobileRechargeCallback(OrderStatusModel orderStatusModel, SearchMobileRechargeHelper searchMobileRechargeHelper, VirtualOrderInfo virtualOrderInfo) {
        this.orderStatusModel = orderStatusModel;
        this.rechargeHelper = searchMobileRechargeHelper;
        this.virtualOrderInfo = virtualOrderInfo;
    }

    @Override // com.torveria.duapp.modules.router.service.IPayService.ActionListener
    public final void onAction() {
        OrderStatusModel orderStatusModel = this.orderStatusModel;
        String mobile = orderStatusModel.getMobile();
        // Without a mobile number no order is created and the action is ignored.
        if (mobile != null) {
            SearchMobileRechargeHelper searchMobileRechargeHelper = this.rechargeHelper;
            SearchResultLiveData sensorTracker = searchMobileRechargeHelper.getViewModel().getSensorTracker();
            VirtualOrderInfo virtualOrderInfo = this.virtualOrderInfo;
            RechargeOption selectedOption = virtualOrderInfo.getSelectedOption();
            RechargeSearchModel allInfo = virtualOrderInfo.getAllInfo();
            String currentPage = orderStatusModel.getCurrentPage();
            // The same option and info objects go to both the request and its callback, so the
            // reply is handled against what was requested.
            SearchFacade.INSTANCE.createMobileRechargeOrder(mobile, selectedOption, allInfo,
                    new RechargeOrderCallback(sensorTracker, currentPage, selectedOption, allInfo, mobile, searchMobileRechargeHelper).withoutToast());
        }
    }
}
