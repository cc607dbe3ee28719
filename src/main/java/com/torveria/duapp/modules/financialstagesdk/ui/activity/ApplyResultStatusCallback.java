/*
 * Handles each response of the apply-status request made from ApplyResultFromPayActivity by
 * writing into that activity's fields. onStart raises isCompleted for the request in flight, and
 * both a success and a business error lower it again. The first non-null response turns up to
 * three countdown stages into timing fields, shows the progress layout, starts
 * ApplyResultCountDownTimer and sends an exposure event. A still-processing status, like a
 * business error, hands control back to scheduleAutoFinish. A final status cancels the timer once
 * and asks ApplyAuthMallBindBankCardHelper for the next process node.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.os.CountDownTimer;

import api.model.SimpleErrorMsg;

import com.torveria.duapp.modules.financialstagesdk.BindCardOrigin;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsPaymentFlowLoadingBinding;
import com.torveria.duapp.modules.financialstagesdk.helper.ApplyAuthMallBindBankCardHelper;
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper;
import com.torveria.duapp.modules.financialstagesdk.model.ApplyResultCountingDescModel;
import com.torveria.duapp.modules.financialstagesdk.model.ApplyStatusInfo;
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

public final class ApplyResultStatusCallback extends BaseNetCallback<ApplyStatusInfo> {
    /**
     * The activity whose flags, timing fields, binding and timer every handler below reads and
     * writes.
     */
    public final ApplyResultFromPayActivity activity;

    public ApplyResultStatusCallback(ApplyResultFromPayActivity applyResultFromPayActivity) {
        super(applyResultFromPayActivity);
        this.activity = applyResultFromPayActivity;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        // The base handling runs first. The flag raised in onStart is then lowered before control
        // returns to the activity's scheduleAutoFinish.
        super.onBzError(simpleErrorMsg);
        ApplyResultFromPayActivity applyResultFromPayActivity = this.activity;
        applyResultFromPayActivity.isCompleted = false;
        ApplyResultFromPayActivity.scheduleAutoFinish(applyResultFromPayActivity);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Raised before any result arrives; onSuccess and onBzError are the two paths here that
        // lower it.
        this.activity.isCompleted = true;
    }

    @Override
    public void onSuccess(ApplyStatusInfo applyStatusInfo) {
        ApplyStatusInfo applyStatusInfo2 = applyStatusInfo;
        super.onSuccess(applyStatusInfo2);
        ApplyResultFromPayActivity applyResultFromPayActivity = this.activity;
        // Lowered even for a null body, so a null response ends the request without touching the
        // countdown or result state.
        applyResultFromPayActivity.isCompleted = false;
        if (applyStatusInfo2 != null) {
            // Countdown setup runs once, on the first non-null response. isRequesting keeps later polls
            // from restarting the timer or resending the exposure event.
            if (!applyResultFromPayActivity.isRequesting) {
                applyResultFromPayActivity.isRequesting = true;
                // Countdown stages fall back to 30% / 5s, 99% / 29s and 100% / 30s.
                List<ApplyResultCountingDescModel> creditResultCountingDownList = applyStatusInfo2.getCreditResultCountingDownList();
                // Stage 0 of the server list sets maxPollCount from its percent and pollDelayMs
                // from its seconds times 1000. getOrNull yields null when the list is shorter, so
                // each missing stage falls back on its own.
                ApplyResultCountingDescModel applyResultCountingDescModel = creditResultCountingDownList != null ? CollectionsKt.getOrNull(creditResultCountingDownList, 0) : null;
                Integer countDownPercent = applyResultCountingDescModel != null ? applyResultCountingDescModel.getCountDownPercent() : null;
                applyResultFromPayActivity.maxPollCount = countDownPercent != null ? countDownPercent : 30;
                Long countDownTime = applyResultCountingDescModel != null ? applyResultCountingDescModel.getCountDownTime() : null;
                long longValue = countDownTime != null ? countDownTime : 5L;
                applyResultFromPayActivity.pollDelayMs = longValue * 1000L;
                List<ApplyResultCountingDescModel> creditResultCountingDownList2 = applyStatusInfo2.getCreditResultCountingDownList();
                ApplyResultCountingDescModel applyResultCountingDescModel2 = creditResultCountingDownList2 != null ? CollectionsKt.getOrNull(creditResultCountingDownList2, 1) : null;
                Integer countDownPercent2 = applyResultCountingDescModel2 != null ? applyResultCountingDescModel2.getCountDownPercent() : null;
                // Stage 1 sets maxProgress from its percent. timeoutMs is stage 1's time minus
                // stage 0's, so with the default times it is 29000 - 5000 = 24000 ms.
                applyResultFromPayActivity.maxProgress = countDownPercent2 != null ? countDownPercent2 : 99;
                Long countDownTime2 = applyResultCountingDescModel2 != null ? applyResultCountingDescModel2.getCountDownTime() : null;
                long longValue2 = countDownTime2 != null ? countDownTime2 : 29L;
                long j3 = longValue2 * 1000L;
                applyResultFromPayActivity.timeoutMs = j3 - applyResultFromPayActivity.pollDelayMs;
                List<ApplyResultCountingDescModel> creditResultCountingDownList3 = applyStatusInfo2.getCreditResultCountingDownList();
                ApplyResultCountingDescModel applyResultCountingDescModel3 = creditResultCountingDownList3 != null ? CollectionsKt.getOrNull(creditResultCountingDownList3, 2) : null;
                Integer countDownPercent3 = applyResultCountingDescModel3 != null ? applyResultCountingDescModel3.getCountDownPercent() : null;
                // Stage 2 sets progressTarget from its percent, progressStepMs to stage 2's time
                // minus stage 1's, and autoFinishDelayMs to stage 2's full time. With the defaults
                // that gives 30000 - 29000 = 1000 ms and 30000 ms. The subtractions treat every
                // stage time as an offset from the same start, so the list is expected in rising
                // time order.
                applyResultFromPayActivity.progressTarget = countDownPercent3 != null ? countDownPercent3 : 100;
                Long countDownTime3 = applyResultCountingDescModel3 != null ? applyResultCountingDescModel3.getCountDownTime() : null;
                long longValue3 = countDownTime3 != null ? countDownTime3 : 30L;
                long j4 = longValue3 * 1000L;
                applyResultFromPayActivity.progressStepMs = j4 - j3;
                applyResultFromPayActivity.autoFinishDelayMs = j4;
                ActivityFsPaymentFlowLoadingBinding activityFsPaymentFlowLoadingBinding = applyResultFromPayActivity.binding;
                if (activityFsPaymentFlowLoadingBinding == null) {
                    activityFsPaymentFlowLoadingBinding = null;
                }
                // Title and description come only from stage 0; without it, both views get null
                // text and show nothing.
                activityFsPaymentFlowLoadingBinding.tvTitle.setText(applyResultCountingDescModel != null ? applyResultCountingDescModel.getCountDownTitle() : null);
                ActivityFsPaymentFlowLoadingBinding activityFsPaymentFlowLoadingBinding2 = applyResultFromPayActivity.binding;
                if (activityFsPaymentFlowLoadingBinding2 == null) {
                    activityFsPaymentFlowLoadingBinding2 = null;
                }
                activityFsPaymentFlowLoadingBinding2.tvDesc.setText(applyResultCountingDescModel != null ? applyResultCountingDescModel.getCountDownDesc() : null);
                ActivityFsPaymentFlowLoadingBinding activityFsPaymentFlowLoadingBinding3 = applyResultFromPayActivity.binding;
                if (activityFsPaymentFlowLoadingBinding3 == null) {
                    activityFsPaymentFlowLoadingBinding3 = null;
                }
                // setVisibility(0) is View.VISIBLE, so the progress layout appears just as the
                // timer starts.
                activityFsPaymentFlowLoadingBinding3.progressLayout.setVisibility(0);
                // The timer is built with the binding and runs for autoFinishDelayMs, the stage-2
                // time. Keeping it on the activity lets a final result cancel it later.
                applyResultFromPayActivity.countDownTimer = new ApplyResultCountDownTimer(applyResultFromPayActivity,
                        activityFsPaymentFlowLoadingBinding3, applyResultFromPayActivity.autoFinishDelayMs).start();
                // The exposure parameters are the entrance, the order number parsed from
                // extraInfoJson and the finance-info JSON, each replaced by an empty string when
                // missing.
                String str = applyResultFromPayActivity.financeEntrance;
                if (str == null) {
                    str = "";
                }
                FinanceExtraInfoModel parseFinanceExtraInfoModel = FinanceExtraInfoHelper.parseFinanceExtraInfoModel(applyResultFromPayActivity.extraInfoJson);
                String orderNo = parseFinanceExtraInfoModel != null ? parseFinanceExtraInfoModel.getOrderNo() : null;
                if (orderNo == null) {
                    orderNo = "";
                }
                String financeInfoJson = FinanceExtraInfoHelper.getFinanceInfoJson(applyResultFromPayActivity.extraInfoJson);
                FinanceSensorPointMethod.trackAppExposure_4164(str, orderNo, financeInfoJson != null ? financeInfoJson : "");
            }
            // While the result is still processing, every poll calls scheduleAutoFinish. isResultShown
            // makes the final-result handling run only once, even if more responses arrive.
            if (applyStatusInfo2.isApplyResultProcessing()) {
                ApplyResultFromPayActivity.scheduleAutoFinish(applyResultFromPayActivity);
            } else if (!applyResultFromPayActivity.isResultShown) {
                applyResultFromPayActivity.isResultShown = true;
                applyResultFromPayActivity.isResumed = false;
                applyResultFromPayActivity.isCompleted = false;
                // Cancelling before nulling stops the old countdown from ticking or finishing
                // after the result is known.
                CountDownTimer countDownTimer = applyResultFromPayActivity.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                applyResultFromPayActivity.countDownTimer = null;
                // The helper gets the loan bind-card origin and extraInfoJson, and
                // ApplyResultFromPayActivityOnApplySuccess11 receives the outcome of the node
                // query.
                new ApplyAuthMallBindBankCardHelper(applyResultFromPayActivity, BindCardOrigin.ORIGIN_LOAN.getOrigin(), applyResultFromPayActivity.extraInfoJson).queryActiveProcessNode(new ApplyResultFromPayActivityOnApplySuccess11(applyResultFromPayActivity));
            }
        }
    }
}
