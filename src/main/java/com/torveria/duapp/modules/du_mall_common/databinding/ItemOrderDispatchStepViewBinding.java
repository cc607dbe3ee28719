package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a FrameLayout that is kept separate from stepLayout. getRoot returns the frame, not
 * stepLayout.
 */
public final class ItemOrderDispatchStepViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout stepLayout;

    public ItemOrderDispatchStepViewBinding(@NonNull FrameLayout rootView,
                                             @NonNull LinearLayout stepLayout) {
        this.rootView = rootView;
        this.stepLayout = stepLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
