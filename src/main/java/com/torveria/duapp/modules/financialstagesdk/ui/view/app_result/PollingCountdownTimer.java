/*
 * First-stage countdown of ApplyResultPollingViewNew that ticks once a second for millisInFuture
 * and shows the remaining seconds while the countdown group is visible. When it ends, it sets
 * pollState to 2, replaces pollingTimer with a PollingWaitTimer, starts that timer and refreshes
 * the status view. The wait length comes from the second polling description entry of the same
 * status info.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.app_result;

import android.os.CountDownTimer;
import android.view.View;

import com.torveria.duapp.modules.financialstagesdk.databinding.FsApplyResultPollingNewBinding;
import com.torveria.duapp.modules.financialstagesdk.model.ApplyResultPollingDescModel;
import com.torveria.duapp.modules.financialstagesdk.model.ApplyStatusInfo;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PollingCountdownTimer extends CountDownTimer {
    public PollingCountdownTimer(ApplyResultPollingViewNew pollingView, ApplyStatusInfo info, long millisInFuture) {
        super(millisInFuture, 1000);
        this.pollingView = pollingView;
        this.info = info;
    }
    
    public final ApplyResultPollingViewNew pollingView;
    public final ApplyStatusInfo info;
    
    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 1999 ms left shows 1s.
        long second = millisUntilFinished / 1000;
        ApplyResultPollingViewNew pollingView = this.pollingView;
        FsApplyResultPollingNewBinding viewBinding = pollingView.binding;
        FsApplyResultPollingNewBinding binding = null;
        // The label is updated only while groupCountDown is VISIBLE.
        if ((viewBinding == null ? null : viewBinding).groupCountDown.getVisibility() == View.VISIBLE) {
            FsApplyResultPollingNewBinding viewBinding2 = pollingView.binding;
            if (viewBinding2 != null) {
                binding = viewBinding2;
            }
            binding.tvCountDown.setText(second + "s");
        }
    }
    
    @Override
    public final void onFinish() {
        ApplyResultPollingViewNew pollingView = this.pollingView;
        pollingView.pollState = 2;
        ApplyStatusInfo info = this.info;
        List<ApplyResultPollingDescModel> creditResultPollingDescList = info.getCreditResultPollingDescList();
        ApplyResultPollingDescModel orNull = null;
        // Defaults to 60 seconds when the description list is missing or has no entry at index 1.
        // For example, an entry at index 1 with countDownTime 30 gives a 30000 ms wait timer.
        int min = 60;
        if (creditResultPollingDescList != null && (orNull = CollectionsKt.getOrNull(creditResultPollingDescList, 1)) != null) {
            min = orNull.getCountDownTime();
        }
        // The multiplication is done in long, so a large countDownTime cannot overflow int
        // milliseconds.
        pollingView.pollingTimer = new PollingWaitTimer(pollingView, info, ((long) min) * 1000);
        pollingView.pollingTimer.start();
        pollingView.updateStatusView(info);
    }
}
