/*
 * Login listener for the Tencent WbCloudFaceVerifySdk face verification flow started from the
 * route face auth screen. Both outcomes first dismiss the library loading dialog and then stop if
 * SafetyUtil.isObjectSafe rejects the activity. A failure shows and logs the error and reports it
 * through the configured soLoadTask callback. A success reports the step, schedules the auto-jump
 * placeholder to hide and starts the verification itself, passing on the session id kept from
 * construction.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.os.SystemClock;

import app.safety.SafetyUtil;
import app.bridge.LoadCallback;
import app.client.FinancialStageConfig;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.helper.bm.FaceAuthStep;
import com.torveria.duapp.modules.financialstagesdk.helper.bm.FaceChannel;
import com.torveria.duapp.modules.financialstagesdk.utils.FsLog;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.Nullable;

public final class FaceLoginListener implements WbCloudFaceVerifyLoginListener {
    public final RouteAuthFaceActivity activity;
    public final String sessionId;

    public FaceLoginListener(RouteAuthFaceActivity routeAuthFaceActivity, String str) {
        this.activity = routeAuthFaceActivity;
        this.sessionId = str;
    }

    @Override
    public final void onLoginFailed(@Nullable WbFaceError wbFaceError) {
        RouteAuthFaceActivity routeAuthFaceActivity = this.activity;
        routeAuthFaceActivity.dismissLoadSoDialog();
        // The placeholder is cleared before the safety check, so it is reset even when the method
        // returns early.
        routeAuthFaceActivity.setAutoJumpPlaceHolder(Boolean.FALSE);
        if (!SafetyUtil.isObjectSafe(routeAuthFaceActivity)) {
            return;
        }
        String domain = null;
        // A null error shows a toast with null text, and the log line then ends with an empty
        // string.
        ToastUtils.showToast(wbFaceError != null ? wbFaceError.getDesc() : null);
        String wbFaceError2;
        if (wbFaceError != null) {
            wbFaceError2 = wbFaceError.toString();
        } else {
            wbFaceError2 = null;
        }
        String empty = "";
        String logText = wbFaceError2 == null ? "" : wbFaceError2;
        FsLog.logger.d("WbCloudFaceVerifySdk_initSdk_onLoginFailed ".concat(logText));
        FinancialStageConfig config = FinancialStageKit.config;
        // Reporting is skipped when no soLoadTask is set. The event name is fixed, and the four
        // generic keys carry the error code, description, reason and domain, each replaced by an
        // empty string when the error or the field is null.
        LoadCallback loadCallback = (config == null ? null : config).soLoadTask;
        if (loadCallback != null) {
            String code;
            if (wbFaceError != null) {
                code = wbFaceError.getCode();
            } else {
                code = null;
            }
            Pair codePair = TuplesKt.to("String1", code == null ? "" : code);
            String desc;
            if (wbFaceError != null) {
                desc = wbFaceError.getDesc();
            } else {
                desc = null;
            }
            Pair descPair = TuplesKt.to("String2", desc == null ? "" : desc);
            String reason;
            if (wbFaceError != null) {
                reason = wbFaceError.getReason();
            } else {
                reason = null;
            }
            Pair reasonPair = TuplesKt.to("String3", reason == null ? "" : reason);
            if (wbFaceError != null) {
                domain = wbFaceError.getDomain();
            }
            loadCallback.onSuccess("mall_wb_face_login_failed",
                    MapsKt.mapOf(codePair, descPair, reasonPair, TuplesKt.to("String4", domain != null ? domain : empty)));
        }
    }

    @Override
    public final void onLoginSuccess() {
        RouteAuthFaceActivity routeAuthFaceActivity = this.activity;
        routeAuthFaceActivity.dismissLoadSoDialog();
        if (!SafetyUtil.isObjectSafe(routeAuthFaceActivity)) {
            return;
        }
        String channelName = FaceChannel.CHANNEL_NAME_WB_CLOUD.getChannelName();
        String step = FaceAuthStep.STEP_INIT_SDK.getStep();
        String pageType = routeAuthFaceActivity.pageType;
        String financeEntrance = routeAuthFaceActivity.financeEntrance;
        FinancialStageConfig config = FinancialStageKit.config;
        LoadCallback loadCallback = (config == null ? null : config).soLoadTask;
        if (loadCallback != null) {
            // Unlike the failure report, these values are passed as they are, so a null pageType
            // or financeEntrance reaches the map unchanged.
            loadCallback.onSuccess("finance_face_auth_success_step",
                    MapsKt.mapOf(TuplesKt.to("String1", channelName), TuplesKt.to("String2", step),
                    TuplesKt.to("String3", pageType), TuplesKt.to("String4", financeEntrance)));
        }
        routeAuthFaceActivity.delayHideAutoJumpPlaceHolder();
        // The start time comes from SystemClock.elapsedRealtime, which counts from boot and is not
        // changed by wall-clock adjustments. It is passed to the result listener together with the
        // activity and the session id.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(routeAuthFaceActivity, new FaceVerifyResultListener(elapsedRealtime, routeAuthFaceActivity, this.sessionId));
    }
}
