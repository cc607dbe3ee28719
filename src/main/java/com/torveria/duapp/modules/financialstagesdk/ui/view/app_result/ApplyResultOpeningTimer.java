/*
 * Fixed three-second, one-second-step countdown for ApplyResultOpening that writes a string
 * resource followed by the remaining seconds into tvStatus. On finish it shows the 0s text,
 * cancels the opening's countdown-failed timer and closes the page.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.app_result;

import android.os.CountDownTimer;

import app.resource.ResourceStrings;

import com.torveria.duapp.modules.financialstagesdk.databinding.FsApplyResultOpeningBinding;

public final class ApplyResultOpeningTimer extends CountDownTimer {
    public ApplyResultOpeningTimer(ApplyResultOpening opening) {
        super(3000, 1000);
        this.opening = opening;
    }
    
    public final ApplyResultOpening opening;
    
    @Override
    public final void onTick(long millisUntilFinished) {
        // Rounds up, so 2999 ms left reads 3s and 1 ms reads 1s; the 0s text only comes from
        // onFinish.
        int seconds = (int) Math.ceil(((double) millisUntilFinished) / 1000);
        FsApplyResultOpeningBinding binding = opening.binding;
        if (binding == null) {
            binding = null;
        }
        binding.tvStatus.setText(ResourceStrings.getString(2131755609) + seconds + "s");
    }
    
    @Override
    public final void onFinish() {
        FsApplyResultOpeningBinding binding = opening.binding;
        if (binding == null) {
            binding = null;
        }
        binding.tvStatus.setText(ResourceStrings.getString(2131755609) + "0s");
        opening.getCountDownFailedTimer().cancel();
        opening.finishPage();
    }
}
