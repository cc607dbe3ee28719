/*
 * Holds the views of one layout: a ConstraintLayout root, two DuIconsTextView children, two plain
 * View children, a title TextView and a second label TextView. inflate creates the tree from its
 * layout resource and passes the root to bind. bind looks up the six children and only then
 * constructs the binding, so every field is final and set once. Any absent child makes bind throw
 * NullPointerException with that id's name.
 */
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

public final class LayoutArtistApplyIdTypeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DuIconsTextView check1;

    @NonNull
    public final DuIconsTextView check2;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final TextView tvApplyTypeTitle;

    @NonNull
    public final TextView secondLabel;

    /**
     * Public, so code that already holds the six views can build a binding without lookups. Unlike
     * bind, it does no null checks.
     */
    public LayoutArtistApplyIdTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull DuIconsTextView check1,
            @NonNull DuIconsTextView check2,
            @NonNull View firstDivider,
            @NonNull View secondDivider,
            @NonNull TextView tvApplyTypeTitle,
            @NonNull TextView secondLabel) {
        this.rootView = rootView;
        this.check1 = check1;
        this.check2 = check2;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.tvApplyTypeTitle = tvApplyTypeTitle;
        this.secondLabel = secondLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }


    @NonNull
    public static LayoutArtistApplyIdTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only to derive LayoutParams. attachToRoot stays false, so
        // the addView below is the single place the root joins the parent. If attachToParent is
        // true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_artist_apply_id_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutArtistApplyIdTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the result is left unattached for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutArtistApplyIdTypeBinding bind(@NonNull View rootView) {
        // The generic lookup casts to the declared type on assignment. An id that resolves to a
        // view of another class therefore throws ClassCastException rather than returning null.
        DuIconsTextView check1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.check1);
        if (check1 == null) throw new NullPointerException("Missing required view with ID: check1");
        DuIconsTextView check2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.check2);
        if (check2 == null) throw new NullPointerException("Missing required view with ID: check2");
        View firstDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstDivider);
        if (firstDivider == null) throw new NullPointerException("Missing required view with ID: firstDivider");
        View secondDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondDivider);
        if (secondDivider == null) throw new NullPointerException("Missing required view with ID: secondDivider");
        TextView tvApplyTypeTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvApplyTypeTitle);
        if (tvApplyTypeTitle == null) throw new NullPointerException("Missing required view with ID: tvApplyTypeTitle");
        TextView secondLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondLabel);
        if (secondLabel == null) throw new NullPointerException("Missing required view with ID: secondLabel");
        return new LayoutArtistApplyIdTypeBinding((ConstraintLayout) rootView, check1, check2, firstDivider, secondDivider, tvApplyTypeTitle, secondLabel);
    }
}
