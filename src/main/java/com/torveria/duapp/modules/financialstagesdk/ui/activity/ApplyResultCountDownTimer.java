/*
 * Drives the progress bar and percentage label on the result activity's loading screen from a
 * countdown that ticks every 50 ms. onTick turns elapsed time into a percentage using the timing
 * and progress fields of the activity passed in. Once elapsed time reaches pollDelayMs, it fades
 * in the hint layout and sends an exposure event. onFinish acts only while the activity's
 * isResultShown is false: it shows progressTarget, clears the activity's flags and timer
 * reference, and finishes the activity.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.os.CountDownTimer;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsPaymentFlowLoadingBinding;
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper;
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel;
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod;

public final class ApplyResultCountDownTimer extends CountDownTimer {
    public final ApplyResultFromPayActivity activity;
    public final ActivityFsPaymentFlowLoadingBinding binding;

    public ApplyResultCountDownTimer(ApplyResultFromPayActivity context, ActivityFsPaymentFlowLoadingBinding binding, long millisInFuture) {
        // The 50 ms interval sets how often onTick redraws the bar, while millisInFuture sets how
        // long the whole run lasts.
        super(millisInFuture, 50L);
        this.activity = context;
        this.binding = binding;
    }

    @Override
    public final void onFinish() {
        ApplyResultFromPayActivity context = activity;
        // If a result is already on screen, the timer running out changes nothing; otherwise the
        // bar is left at progressTarget and the activity closes.
        if (!context.isResultShown) {
            ActivityFsPaymentFlowLoadingBinding context2 = binding;
            context2.progressBar.setProgress(context.progressTarget);
            String progressText = context.progressTarget + "%";
            context2.progressTextView.setText(progressText);
            context.isResumed = false;
            context.isCompleted = false;
            // The activity's stored timer is cancelled and its field nulled before finish, so the
            // activity keeps no reference to a timer.
            if (context.countDownTimer != null) {
                context.countDownTimer.cancel();
            }
            context.countDownTimer = null;
            ActivityAop.onPreFinish(context, "com.torveria.duapp.modules.financialstagesdk.ui.activity.ApplyResultFromPayActivity", "degrade");
            context.finish();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        ApplyResultFromPayActivity context = activity;
        // Elapsed time is total minus remaining, measured against the activity's
        // autoFinishDelayMs, so it tracks real elapsed time only when that equals the
        // millisInFuture given here.
        long countdownDuration = context.autoFinishDelayMs - millisUntilFinished;
        int progress;
        // progress is interpolated piecewise over three consecutive phases
        if (countdownDuration <= context.pollDelayMs) {
            // Example: with pollDelayMs 2000, maxPollCount 30 and 1000 ms elapsed, progress is
            // (1000/2000)*30 = 15.
            progress = (int) ((((float) countdownDuration) / context.pollDelayMs) * context.maxPollCount);
        } else if (countdownDuration <= context.pollDelayMs + context.timeoutMs) {
            // Continuing the example with timeoutMs 4000 and maxProgress 90, at 4000 ms elapsed
            // progress is (2000/4000)*(90-30)+30 = 60.
            progress = (int) ((((float) (countdownDuration - context.pollDelayMs)) / context.timeoutMs) * (context.maxProgress - context.maxPollCount) + context.maxPollCount);
        } else {
            // The last phase climbs from maxProgress toward progressTarget over progressStepMs;
            // the division is in float and the int cast truncates the result.
            progress = (int) ((((float) (countdownDuration - context.pollDelayMs - context.timeoutMs)) / context.progressStepMs) * (context.progressTarget - context.maxProgress) + context.maxProgress);
        }
        ActivityFsPaymentFlowLoadingBinding context2 = binding;
        context2.progressBar.setProgress(progress);
        String progressText = progress + "%";
        context2.progressTextView.setText(progressText);
        // 0 is View.VISIBLE, so the fade-in and the exposure event happen only on the first tick
        // that finds the hint layout hidden.
        if (countdownDuration >= context.pollDelayMs && context2.hintLayout.getVisibility() != 0) {

            ActivityFsPaymentFlowLoadingBinding binding2 = context.binding;
            if (binding2 == null) {
                binding2 = null;
            }
            binding2.hintLayout.setVisibility(0);
            ActivityFsPaymentFlowLoadingBinding binding3 = context.binding;
            if (binding3 == null) {
                binding3 = null;
            }
            // Setting alpha to 0 before animating to 1 over 300 ms makes the layout fade in
            // instead of popping up.
            binding3.hintLayout.setAlpha(0.0f);
            ActivityFsPaymentFlowLoadingBinding binding4 = context.binding;
            (binding4 != null ? binding4 : null).hintLayout.animate().alpha(1.0f).setDuration(300L).start();
            String entrance = context.financeEntrance;
            // A null entrance, orderNo or finance info is sent as an empty string, so the tracking
            // call never gets null.
            String entranceValue = (entrance != null ? entrance : "");
            // If extraInfoJson does not parse to a model, orderNo stays empty.
            FinanceExtraInfoModel model = FinanceExtraInfoHelper.parseFinanceExtraInfoModel(context.extraInfoJson);

            String orderNo = model != null ? model.getOrderNo() : null;
            if (orderNo == null) {
                orderNo = "";
            }
            String jsonString = FinanceExtraInfoHelper.getFinanceInfoJson(context.extraInfoJson);
            String financeInfo = (jsonString != null ? jsonString : "");
            FinanceSensorPointMethod.trackAppExposure_4164_8077(entranceValue, orderNo, financeInfo);
        }
    }
}
