/*
 * Once the animator ends, sets the layout's currentSecondaryOffset to the target and then calls
 * EasyPullLayout.applyOffsets. This keeps the secondary offset separate from currentOffset, and
 * each listener instance carries one fixed target.
 */
package com.torveria.duapp.modules.du_mall_common.widget.pulllayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * 动画结束时，将次偏移值设为目标值，并交给 EasyPullLayout 应用
 *
 */
public final class PullEndSecondaryOffsetListener extends AnimatorListenerAdapter {
    public final EasyPullLayout layout;
    public final int target;

    public PullEndSecondaryOffsetListener(EasyPullLayout layout, int target) {
        this.layout = layout;
        this.target = target;
    }


    @Override
    public void onAnimationEnd(@NotNull Animator animation) {
        layout.currentSecondaryOffset = this.target;
        EasyPullLayout.applyOffsets(layout);
    }
}
