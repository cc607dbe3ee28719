package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Holds two parallel sets of icon, divider and label views, prefixed first and second, under a
 * root ConstraintLayout.
 */
public final class LayoutArtistApplyIdTypeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DuIconsTextView firstIcon;

    @NonNull
    public final DuIconsTextView secondIcon;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    /**
     * Parameters are grouped by view type (icons, dividers, labels), not by set. Swapping two
     * same-typed arguments still compiles, so callers must match positions.
     */
    public LayoutArtistApplyIdTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull DuIconsTextView firstIcon,
            @NonNull DuIconsTextView secondIcon,
            @NonNull View firstDivider,
            @NonNull View secondDivider,
            @NonNull TextView firstLabel,
            @NonNull TextView secondLabel) {
        this.rootView = rootView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
