/*
 * Receives the WeChat payment result intent, logs it and forwards the response. onCreate, onStart
 * and onResume go through WXPayEntryActivityWeaver, which times the matching static handle method;
 * each handle method reaches the superclass through a private super$ bridge. onCreate and
 * onNewIntent pass the intent to the WeChat API, which calls back onReq or onResp, and onResp
 * posts the response on the event bus and finishes the activity.
 */
package com.melnetec.seller.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.log2.AppLogger;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import events.EventDispatcher;

/**
 * 微信支付结果
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Set in handleCreate; onNewIntent calls it directly, so onCreate must have set it first.
     */
    public IWXAPI api;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        WXPayEntryActivityWeaver.ActivityMethodWeaver_onCreate(this, savedInstanceState);
    }

    public static void handleCreate(WXPayEntryActivity activity, Bundle savedInstanceState) {
        // A static method cannot call super, so the private bridge runs
        // AppCompatActivity.onCreate.
        activity.super$onCreate(savedInstanceState);
        try {
            Intent intent = activity.getIntent();
            AppLogger.info("CashierTrackLog WXPayEntryActivity onCreate = ".concat(GsonHelper.toJson(intent.getData())));
            // If creation or handleIntent throws, the error is only printed and the activity stays
            // open without a result.
            activity.api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
            activity.api.handleIntent(intent, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        WXPayEntryActivityWeaver.ActivityMethodWeaver_onResume(this);
    }

    public static void handleResume(WXPayEntryActivity activity) {
        activity.super$onResume();
    }

    private void super$onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        WXPayEntryActivityWeaver.ActivityMethodWeaver_onStart(this);
    }

    public static void handleStart(WXPayEntryActivity activity) {
        activity.super$onStart();
    }

    private void super$onStart() {
        super.onStart();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            AppLogger.info("CashierTrackLog WXPayEntryActivity onNewIntent = ".concat(GsonHelper.toJson(intent.getData())));
            // setIntent makes later getIntent calls return this newer payment intent.
            setIntent(intent);
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onReq(BaseReq baseReq) {
        AppLogger.info("CashierTrackLog WXPayEntryActivity onReq = ".concat(GsonHelper.toJson(baseReq)));
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        AppLogger.info("CashierTrackLog WXPayEntryActivity onResp = ".concat(GsonHelper.toJson(baseResp)));
        // The response is posted before finish, so subscribers get the payment result as the
        // activity closes.
        EventDispatcher.getInstance().post(baseResp);
        ActivityAop.onPreFinish(this, "com.melnetec.seller.wxapi.WXPayEntryActivity", "onResp");
        finish();
    }
}
