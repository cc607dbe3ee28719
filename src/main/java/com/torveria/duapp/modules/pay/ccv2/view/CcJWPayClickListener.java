/*
 * Handles a tap on the JW transfer notice. It logs the tap and sends a finance_app_click event
 * with the order id, the notice text and sublist type 1. It then opens the scene dialog for the
 * view's activity, and last hands the tapped view to the Sensors Data auto-track helper.
 */
package com.torveria.duapp.modules.pay.ccv2.view;

import androidx.collection.ArrayMap;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.log2.AppLogger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.helper.TrackMapFactory;
import com.torveria.duapp.modules.du_mall_common.model.pay.TransChannelInfoModel;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.pay.ccv2.helper.SceneCodeHelper;

/**
 * JW 支付转资方公告的点击监听：上报点击埋点后交由 {@link SceneCodeHelper} 处理。
 */
public final class CcJWPayClickListener implements View.OnClickListener {
    public final CcJWPayView view;
    public final TransChannelInfoModel transInfo;

    public CcJWPayClickListener(CcJWPayView ccjwPayView, TransChannelInfoModel transChannelInfoModel) {
        this.view = ccjwPayView;
        this.transInfo = transChannelInfoModel;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex = CcJWPayView.DEFAULT_INDEX;
        AppLogger.info("CashierTrackLog: CcJWPayView, setNotice, 点击转资方公告");
        CcJWPayView ccjwPayView = this.view;
        // orderNo is read without a null check, so it must be non-null for the length check below.
        String orderNo = ccjwPayView.getMViewModel().orderNo;
        // An empty orderNo falls back to the fallback order id. For example, "" reports the fallback
        // value as order_id.
        String orderId = orderNo.length() == 0 ? ccjwPayView.getMViewModel().getFallbackOrderId() : orderNo;
        String notice = this.transInfo.getNotice();
        // A null notice is reported as an empty content_title.
        ArrayMap paramMap = TrackMapFactory.arrayMapOf(8, "order_id", orderId, "content_title", notice == null ? "" : notice);
        paramMap.put("sublist_type", "1");
        SensorTracker.track("finance_app_click", "400002", "6038", paramMap);
        // The view's context is cast to AppCompatActivity, so the view must be hosted by one;
        // otherwise this throws ClassCastException.
        SceneCodeHelper.launchSceneDialog((AppCompatActivity) ccjwPayView.getContext(), ccjwPayView.getMViewModel(), false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
