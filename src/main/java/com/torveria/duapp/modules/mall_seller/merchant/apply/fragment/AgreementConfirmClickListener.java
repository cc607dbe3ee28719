package com.torveria.duapp.modules.mall_seller.merchant.apply.fragment;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.helper.ViewHelper;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;

import app.log2.AppLogger;

/**
 * Confirm on the agreement page sends the whole application in one call, using values collected in
 * earlier steps.
 */
public final class AgreementConfirmClickListener implements View.OnClickListener {
    public final MerchantAgreementNewFragment fragment;

    public AgreementConfirmClickListener(MerchantAgreementNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MerchantAgreementNewFragment merchantAgreementNewFragment = this.fragment;
        int defaultIndex = MerchantAgreementNewFragment.DEFAULT_INDEX;
        AppLogger.log("logYb", "isUnconditionalReturn->" + merchantAgreementNewFragment.isUnconditionalReturn
                + ",isInvoice->" + merchantAgreementNewFragment.isInvoice);
        // Arguments are positional and must follow submitApply's order. The modify path of the
        // service step uses the same order.
        merchantAgreementNewFragment.presenter.submitApply(merchantAgreementNewFragment.isUnconditionalReturn,
                merchantAgreementNewFragment.isInvoice, merchantAgreementNewFragment.afterSaleType,
                merchantAgreementNewFragment.returnName, merchantAgreementNewFragment.returnMobile,
                merchantAgreementNewFragment.returnProvince, merchantAgreementNewFragment.returnCity,
                merchantAgreementNewFragment.returnDistrict, merchantAgreementNewFragment.returnStreet,
                merchantAgreementNewFragment.returnDetailAddress, merchantAgreementNewFragment.returnProvinceCode,
                merchantAgreementNewFragment.returnCityCode, merchantAgreementNewFragment.returnDistrictCode,
                merchantAgreementNewFragment.returnStreetCode, merchantAgreementNewFragment.returnAddressId,
                merchantAgreementNewFragment.isDefaultAddress);
        // Uses the same event ids as the other apply steps; only the page title tells them apart.
        SensorTracker.track("trade_common_click", "937", "1726", ViewHelper.createArrayMap(8, "button_title",
                merchantAgreementNewFragment.confirmButton.getText().toString(), "page_title", "确认协议"));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
