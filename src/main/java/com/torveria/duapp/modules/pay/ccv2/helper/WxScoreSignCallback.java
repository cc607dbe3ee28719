/*
 * Handles the card-center/sign response for the WeChat Pay Score flow. onStart and onFinish show
 * and hide loading around the request. A business error is tracked, shown as a toast and
 * timestamped in signFailTime. A success is tracked and timestamped in signRequestTime, and when
 * the WeChat app is present and new enough, its sign parameter opens the wxpayScoreEnable business
 * view after isWxScoreOpening and openApiTime are set on the shared view model.
 */
package com.torveria.duapp.modules.pay.ccv2.helper;

import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.model.pay.CardCenterSignModel;
import com.torveria.duapp.modules.pay.R;
import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum;
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;
import com.torveria.duapp.modules.pay.util.CashierTracker;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import api.model.SimpleErrorMsg;
import app.log2.AppLogger;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.Nullable;

public final class WxScoreSignCallback extends ToastErrorCallback<CardCenterSignModel> {

    public final CcViewModel viewModel;
    public final AppCompatActivity activity;
    public final String sourceTag;

    public WxScoreSignCallback(AppCompatActivity activity,CcViewModel viewModel,String sourceTag) {
        super(activity);
        this.activity = activity;
        this.viewModel = viewModel;
        this.sourceTag = sourceTag;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg<CardCenterSignModel> it) {
        super.onBzError(it);
        // The whole error object is stringified for tracking while only its msg is shown; a null
        // error gives empty strings for both.
        final String errMsg = it != null ? it.toString() : null;
        CcViewModel viewModel = this.viewModel;
        String sourceTag = this.sourceTag;
        CcCurrentPayMethodModel currentPayMethodModel = viewModel.currentPayMethodModel.getValue();
        PayMethodEnum currentPayMethod = currentPayMethodModel != null ? currentPayMethodModel.getCurrentPayMethod() : null;
        // The method code comes from the currently selected pay method and falls back to an empty
        // string when none is selected.
        String methodCode = currentPayMethod != null ? currentPayMethod.getMethodCode() : null;
        CcUtils.trackCashierHttpErrorDefault("card-center/sign", errMsg == null ? "" : errMsg, methodCode == null ? "" : methodCode, sourceTag, viewModel);
        String message = it != null ? it.msg : null;
        ToastUtils.showToast(message != null ? message : "");
        // signFailTime uses the elapsedRealtime clock, the same one used for signRequestTime and
        // openApiTime, and is passed with payStartTime to elapsedMillis for the signRequestFailed
        // stage.
        viewModel.signFailTime = SystemClock.elapsedRealtime();
        CashierTracker.trackPayStage(viewModel, "signRequestFailed", null, CcUtils.elapsedMillis(viewModel.payStartTime,viewModel.signFailTime), null, null, null, null, null, 1012);

    }

    @Override
    public final void onFinish() {
        super.onFinish();
        this.viewModel.setLoadingShow(false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.viewModel.setLoadingShow(true);
    }

    @Override
    public final void onSuccess(CardCenterSignModel data) {
        CardCenterSignModel it = (CardCenterSignModel)data;
        super.onSuccess(it);
        // The response is serialized before the null check, so success is tracked even for a null
        // body, while the WeChat steps below run only for a non-null one.
        final String s = GsonHelper.toJson(it);
        CcViewModel viewModel = this.viewModel;
        String sourceTag = this.sourceTag;
        CcCurrentPayMethodModel currentPayMethodModel = viewModel.currentPayMethodModel.getValue();
        PayMethodEnum currentPayMethod = currentPayMethodModel != null ? currentPayMethodModel.getCurrentPayMethod() : null;
        String methodCode = currentPayMethod != null ? currentPayMethod.getMethodCode() : null;
        CcUtils.trackCashierHttpSuccessDefault("card-center/sign", s, methodCode == null ? "" : methodCode, sourceTag, viewModel);

        if (null != it) {
            long signRequestSuccessTime = SystemClock.elapsedRealtime();
            // This timestamp is the base for the openApi interval computed further down.
            viewModel.signRequestTime = signRequestSuccessTime;
            CashierTracker.trackPayStage(viewModel, "signRequestSuccess", null, CcUtils.elapsedMillis(viewModel.payStartTime, signRequestSuccessTime), null, null, null, null, null, 1012);

            String signParam = it.getSignParam();
            IWXAPI api = WXAPIFactory.createWXAPI(this.activity, "YOUR_WECHAT_APP_ID");
            // Without the WeChat app the user gets a toast and, outside the cashier page, the
            // floating cashier is shown; no request is sent.
            if (!api.isWXAppInstalled()) {
                int du_pay_auto_gen_177 = R.string.du_pay_auto_gen_177;
                AppLogger.info("CashierTrackLog: " + ResourceExtensionsKt.getStringRes(du_pay_auto_gen_177));
                CcUtils.trackCashierActivityErrorDefault("CcWXPayExecutor", PayMethodEnum.PAY_METHOD_ENUM_WX_SCORE_PAY.getMethodCode(), ResourceExtensionsKt.getStringRes(du_pay_auto_gen_177), viewModel);
                ToastUtils.showToast(ResourceExtensionsKt.getStringRes(du_pay_auto_gen_177));
                if (!viewModel.isCashierPage) {
                    CcUtils.showFloatingCashier(this.activity, viewModel);
                }
            } else if (api.getWXAppSupportAPI() < 620889344) {
                ToastUtils.showToast(ResourceExtensionsKt.getStringRes(R.string.du_pay_auto_gen_379));
            } else {
                String signData = signParam;
                WXOpenBusinessView.Req openReq = new WXOpenBusinessView.Req();
                openReq.businessType = "wxpayScoreEnable";
                openReq.query = signData == null ? "" : signData;
                openReq.extInfo = "{\"miniProgramType\": 0}";

                // Set before sendReq, so the flag stays true even if the send returns false or
                // throws.
                viewModel.isWxScoreOpening = true;
                String pageType = viewModel.isCashierPage ? "cashier" : "order";
                signData = signParam == null ? "" : signParam;

                BM.mall().track("mall_cashier_wx_score_open", MapsKt.mapOf(TuplesKt.to("String1",pageType),TuplesKt.to("String2",signData)));

                viewModel.openApiCost = 0L;
                long openApiTime = SystemClock.elapsedRealtime();
                viewModel.openApiTime = openApiTime;
                long signRequestTime = viewModel.signRequestTime;
                // Example: signRequestTime 5000 and openApiTime 5300 give 300 ms; a zero
                // signRequestTime or a non-positive difference reports 0.
                long timeInterval = signRequestTime > 0L ? openApiTime - signRequestTime : 0L;
                CashierTracker.trackPayStage(viewModel, "openApi", null, timeInterval > 0L ? timeInterval : 0L, null, null, null, null, null, 1012);

                try {
                    // A false result is only logged; an exception is tracked as thirdError with
                    // zero duration and does not reach the caller.
                    boolean result = api.sendReq(openReq);
                    CashierTracker.logInfo("WXOpenBusinessView, result = " + result + " , req = " + GsonHelper.toJson(openReq));
                } catch (Exception exception) {
                    exception.printStackTrace();
                    CashierTracker.trackPayStage(viewModel, "thirdError", exception.getMessage(), 0L, null, null, null, null, null, 1008);
                }
            }
        }
    }
}
