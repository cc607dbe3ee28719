/*
 * Hides the scan activity's divider once the animation it listens to has finished.
 */
package com.torveria.duapp.libs.seller_homes.scan.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;

import com.torveria.duapp.libs.seller_homes.databinding.ActivityScanCodeDuBinding;

import org.jetbrains.annotations.NotNull;

public final class ScanAnimatorEndListener extends AnimatorListenerAdapter {
    public final DuScanCodeActivity activity;

    public ScanAnimatorEndListener(DuScanCodeActivity duScanCodeActivity) {
        this.activity = duScanCodeActivity;
    }

    @Override
    @SuppressLint({"DuAnimationCallbackDetector"})
    public final void onAnimationEnd(@NotNull Animator animator) {
        super.onAnimationEnd(animator);
        ActivityScanCodeDuBinding binding = this.activity.binding;
        // 8 is View.GONE, so the divider is hidden and also stops taking up layout space.
        binding.divider.setVisibility(8);
    }
}
