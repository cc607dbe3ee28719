/*
 * Handles the confirm tap on the agreement page. It reads the return and invoice flags, the
 * after-sale type, the address and the contact details that the fragment already holds, and passes
 * them all to the fragment's presenter in one submitApply call. It then reports the click to
 * analytics. The listener keeps no state of its own, so whatever those fragment fields hold at tap
 * time is what gets submitted.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.fragment;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.helper.ViewHelper;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;

import app.log2.AppLogger;

public final class AgreementConfirmClickListener implements View.OnClickListener {
    public final MerchantAgreementNewFragment fragment;

    public AgreementConfirmClickListener(MerchantAgreementNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MerchantAgreementNewFragment merchantAgreementNewFragment = this.fragment;
        int defaultIndex = MerchantAgreementNewFragment.DEFAULT_INDEX;
        // Logs the two flags before submitting, so the values actually sent can be matched against
        // the request.
        AppLogger.log("logYb", "isUnconditionalReturn->" + merchantAgreementNewFragment.isUnconditionalReturn
                + ",isInvoice->" + merchantAgreementNewFragment.isInvoice);
        // Arguments are positional and follow SellerApi.consentAgreement's fields: the after-sale
        // type is the fragment's buttonType, the address parts come as name/code pairs, then
        // address, mobile, name, bizType and the virtual-zero-deposit flag. The service step's
        // modify path uses the same order.
        merchantAgreementNewFragment.presenter.submitApply(merchantAgreementNewFragment.isUnconditionalReturn,
                merchantAgreementNewFragment.isInvoice, merchantAgreementNewFragment.buttonType,
                merchantAgreementNewFragment.provinceName, merchantAgreementNewFragment.provinceCode,
                merchantAgreementNewFragment.cityName, merchantAgreementNewFragment.cityCode,
                merchantAgreementNewFragment.districtName, merchantAgreementNewFragment.districtCode,
                merchantAgreementNewFragment.streetName, merchantAgreementNewFragment.streetCode,
                merchantAgreementNewFragment.address, merchantAgreementNewFragment.mobile,
                merchantAgreementNewFragment.userName, merchantAgreementNewFragment.bizType,
                merchantAgreementNewFragment.hitVirtualZeroDeposit);
        // button_title is read from submitView when the tap happens, so it records whatever label
        // the button shows at that moment.
        SensorTracker.track("trade_common_click", "937", "1726", ViewHelper.createArrayMap(8, "button_title",
                merchantAgreementNewFragment.submitView.getText().toString(), "page_title", "确认协议"));
        // Passes the tapped view to the SensorsData auto-tracking helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
