/*
 * Routes an ActivityResult to one of two screens, chosen by the type code given at construction,
 * and casts the shared target to the screen that type implies. Type 0 adds the returned bizSeqNo
 * to the real-name screen's pending URL and opens that URL. Any other type sends the returned
 * certifyId, with the current card, agreement type and finance info, to the bind-card navigator.
 * Only a result code of -1 (Activity.RESULT_OK) has any effect.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.router.RouterHelper;
import androidx.camera.core.impl.utils.b_2;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo;
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel;
import com.torveria.duapp.modules.pay.ui.QuickBindCardActivity;
import com.torveria.duapp.modules.pay.util.QuickBindNavigator;

import crash.TombstoneCallback;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {

    /**
     * Selects the branch in onActivityResult: 0 for the real-name screen, anything else for the
     * quick bind-card screen. It must match the class of target, or the cast throws
     * ClassCastException.
     */
    public final int type;

    public final Object target;

    public ActivityResultHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Forwards a native crash log and URL to target, which must then be a TombstoneCallback. It
     * does not read type.
     */
    public void b(String log, String url) {
        ((TombstoneCallback) this.target).onNativeCrashLog(log, url);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (this.type) {
            case 0:
                ActivityResult result0 = (ActivityResult) result;
                int statusCode = RealNameAuthenticationActivityV2.defaultIndex;
                if (result0.getResultCode() == -1) {
                    Intent data = result0.getData();
                    String bizSeqNo = (data == null) ? null : data.getStringExtra("bizSeqNo");
                    // A missing extra becomes an empty string, so the URL still gets a bizSeqNo
                    // parameter, only with no value.
                    bizSeqNo = (bizSeqNo == null) ? "" : bizSeqNo;
                    RealNameAuthenticationActivityV2 activity;
                    activity = (RealNameAuthenticationActivityV2) this.target;
                    String redirectUrl = activity.pendingText;
                    // With no pending URL there is nowhere to go, so the result is dropped.
                    if (redirectUrl.length() == 0) return;
                    // The separator depends on whether the URL already has a query. For a pending
                    // URL of a?x=1 the code picks &bizSeqNo=; for a plain a it picks ?bizSeqNo=.
                    String redirectFinal = redirectUrl.contains("?") ?
                            b_2.b(activity.pendingText, "&bizSeqNo=", bizSeqNo)
                            :
                            b_2.b(activity.pendingText, "?bizSeqNo=", bizSeqNo);

                    RouterHelper.openUrlInActivity(activity, redirectFinal);
                }
                break;
            default:
                QuickBindCardActivity activity2;
                ActivityResult result3;
                result3 = (ActivityResult) result;
                if (result3.getResultCode() == -1) {
                    Intent data3 = result3.getData();
                    String bizSeqNo3 = (data3 != null) ? data3.getStringExtra("certifyId") : null;
                    // Unlike type 0, a missing or empty certifyId stops here instead of being sent
                    // on.
                    if (bizSeqNo3 == null || bizSeqNo3.length() == 0) return;
                    activity2 = (QuickBindCardActivity) this.target;
                    QuickBindNavigator bindCardHelper = (QuickBindNavigator) activity2.getBindCardHelper();
                    BankCardInfo card = activity2.getViewModel().getCurBankCardInfo();
                    String agreement = activity2.getViewModel().getAgreementType();
                    // The extra info JSON from the view model is parsed only to get its finance
                    // info. If parsing yields null, financeInfo stays null, and that null is what
                    // gets serialized below.
                    FinanceExtraInfoModel extraModel = (FinanceExtraInfoModel) GsonHelper.fromJson(activity2.getViewModel().getExtraInfoModelJsonStr(), FinanceExtraInfoModel.class, "GsonHelper_fromJson");
                    Object financeInfo = null;
                    if (extraModel != null) {
                        financeInfo = extraModel.getFinanceInfo();
                    }

                    String finalInfo = GsonHelper.toJson(financeInfo);

                    // The certifyId from the result goes in the third position, next to the fixed
                    // value "1" and a null argument.
                    bindCardHelper.navigateToAddBankCard(card, "1", bizSeqNo3, agreement, activity2, null, finalInfo);
                }
                break;
        }
    }
}
