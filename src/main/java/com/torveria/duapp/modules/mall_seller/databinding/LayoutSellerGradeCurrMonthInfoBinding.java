package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

/**
 * Holds a progress bar, a FontText value and three text views under a ConstraintLayout root.
 */
public final class LayoutSellerGradeCurrMonthInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final FontText valueText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * The progress bar comes before the texts, and valueText sits between firstText and
     * secondText. The argument order must match the field names, because the three TextViews
     * cannot be told apart by type.
     */
    public LayoutSellerGradeCurrMonthInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull TextView firstText,
            @NonNull FontText valueText, @NonNull TextView secondText,
            @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.firstText = firstText;
        this.valueText = valueText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutSellerGradeCurrMonthInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutSellerGradeCurrMonthInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_seller_grade_curr_month_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutSellerGradeCurrMonthInfoBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View progressBarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.progressBar);
        if (progressBarView == null) throw new NullPointerException("Missing required view with ID: progressBar");
        android.view.View firstTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstText);
        if (firstTextView == null) throw new NullPointerException("Missing required view with ID: firstText");
        android.view.View valueTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.valueText);
        if (valueTextView == null) throw new NullPointerException("Missing required view with ID: valueText");
        android.view.View secondTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondText);
        if (secondTextView == null) throw new NullPointerException("Missing required view with ID: secondText");
        android.view.View thirdTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.thirdText);
        if (thirdTextView == null) throw new NullPointerException("Missing required view with ID: thirdText");
        return new LayoutSellerGradeCurrMonthInfoBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.ProgressBar) progressBarView, (android.widget.TextView) firstTextView, (com.torveria.duapp.common.widget.font.FontText) valueTextView, (android.widget.TextView) secondTextView, (android.widget.TextView) thirdTextView);
    }
}
