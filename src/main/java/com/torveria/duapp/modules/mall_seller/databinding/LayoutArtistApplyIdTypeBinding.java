package com.torveria.duapp.modules.mall_seller.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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


    @NonNull
    public static LayoutArtistApplyIdTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_artist_apply_id_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutArtistApplyIdTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutArtistApplyIdTypeBinding bind(@NonNull View rootView) {
        DuIconsTextView firstIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstIcon);
        if (firstIcon == null) throw new NullPointerException("Missing required view with ID: firstIcon");
        DuIconsTextView secondIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondIcon);
        if (secondIcon == null) throw new NullPointerException("Missing required view with ID: secondIcon");
        View firstDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstDivider);
        if (firstDivider == null) throw new NullPointerException("Missing required view with ID: firstDivider");
        View secondDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondDivider);
        if (secondDivider == null) throw new NullPointerException("Missing required view with ID: secondDivider");
        TextView firstLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstLabel);
        if (firstLabel == null) throw new NullPointerException("Missing required view with ID: firstLabel");
        TextView secondLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondLabel);
        if (secondLabel == null) throw new NullPointerException("Missing required view with ID: secondLabel");
        return new LayoutArtistApplyIdTypeBinding((ConstraintLayout) rootView, firstIcon, secondIcon, firstDivider, secondDivider, firstLabel, secondLabel);
    }
}
