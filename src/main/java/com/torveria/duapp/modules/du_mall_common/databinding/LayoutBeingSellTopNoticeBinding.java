package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.AdapterViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs the notice root with its AdapterViewFlipper. Both references are fixed at construction and
 * never reassigned.
 */
public final class LayoutBeingSellTopNoticeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AdapterViewFlipper noticeFlipper;

    public LayoutBeingSellTopNoticeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AdapterViewFlipper noticeFlipper) {
        this.rootView = rootView;
        this.noticeFlipper = noticeFlipper;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
