/*
 * Handles a tap on the payment-setting prompt in the bill list. It sets the activity's
 * needCheckPayment flag, opens the merchant info screen, and tracks the tap with the payment
 * model's hint as the button title.
 */
package com.torveria.duapp.modules.tcc.ui;

import android.util.ArrayMap;
import android.view.View;

import app.router.RouterHelper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.extension.MapExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.model.PaymentSettingModel;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;

import kotlin.TuplesKt;

public final class BillListPaymentClickListener implements View.OnClickListener {
    public final BillListActivity activity;
    public final PaymentSettingModel payment;

    public BillListPaymentClickListener(BillListActivity billListActivity, PaymentSettingModel paymentSettingModel) {
        this.activity = billListActivity;
        this.payment = paymentSettingModel;
    }

    @Override
    public final void onClick(View view) {
        Boolean bool = Boolean.TRUE;
        BillListActivity billListActivity = this.activity;
        // The flag is set before navigating, so it is already true by the time the merchant info
        // screen opens.
        billListActivity.needCheckPayment = bool;
        RouterHelper.openMerchantInfo(billListActivity);
        ArrayMap arrayMap = new ArrayMap<>(8);
        String hint = this.payment.getHint();
        // A null hint is turned into an empty string before it reaches putNonEmpty, so that call
        // never receives null.
        MapExtensionsKt.putNonEmpty(arrayMap, TuplesKt.to("button_title", hint == null ? "" : hint));
        SensorTracker.track("trade_common_click", "336", "464", arrayMap);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
