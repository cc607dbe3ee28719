package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a rights list and two text views under a ConstraintLayout root.
 */
public final class LayoutSellerGradeRightsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rightsList;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * The two TextViews come first, then rootView, then rightsList. This matches
     * LayoutMtDetailPrizeTransactionBinding rather than the root-first order used elsewhere.
     */
    public LayoutSellerGradeRightsBinding(@NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rightsList) {
        this.rootView = rootView;
        this.rightsList = rightsList;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutSellerGradeRightsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutSellerGradeRightsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_seller_grade_rights, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutSellerGradeRightsBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View firstTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstText);
        if (firstTextView == null) throw new NullPointerException("Missing required view with ID: firstText");
        android.view.View secondTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondText);
        if (secondTextView == null) throw new NullPointerException("Missing required view with ID: secondText");
        android.view.View rightsListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rightsList);
        if (rightsListView == null) throw new NullPointerException("Missing required view with ID: rightsList");
        return new LayoutSellerGradeRightsBinding((android.widget.TextView) firstTextView, (android.widget.TextView) secondTextView, (androidx.constraintlayout.widget.ConstraintLayout) rootView, (androidx.recyclerview.widget.RecyclerView) rightsListView);
    }
}
