/*
 * Countdown for ApplyResultOpening that ticks once a second from startTime milliseconds. Each tick
 * shows the remaining whole seconds in tvDescribe and requests the apply status. On finish it
 * shows 0s, cancels the opening's countdown and closes the page.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.app_result;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.torveria.duapp.modules.financialstagesdk.databinding.FsApplyResultOpeningBinding;

public final class ApplyResultOpeningCountdown extends CountDownTimer {
    public ApplyResultOpeningCountdown(ApplyResultOpening opening, long startTime) {
        super(startTime, 1000);
        this.opening = opening;
    }
    
    public final ApplyResultOpening opening;
    
    @Override
    public final void onTick(long millisUntilFinished) {
        // Rounds up, so 2400 ms left shows 3s and 1000 ms shows 1s.
        int seconds = (int) Math.ceil(((double) millisUntilFinished) / 1000);
        FsApplyResultOpeningBinding binding = opening.binding;
        if (binding == null) {
            binding = null;
        }
        TextView textView = binding.tvDescribe;
        String str = seconds + "s";
        textView.setText(str);
        opening.fetchApplyStatus();
    }
    
    @Override
    public final void onFinish() {
        FsApplyResultOpeningBinding binding = opening.binding;
        if (binding == null) {
            binding = null;
        }
        binding.tvDescribe.setText("0s");
        opening.cancelCountDown();
        opening.finishPage();
    }
}
