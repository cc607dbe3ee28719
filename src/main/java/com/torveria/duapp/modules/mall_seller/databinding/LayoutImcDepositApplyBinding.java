/*
 * Binds layout_imc_deposit_apply. inflate builds the tree, and bind resolves firstText and
 * secondText for the constructor, then tvDepositApplyTitle and tvDepositApplyInfo into fields. Any
 * lookup that finds nothing throws NullPointerException with the missing ID, so a returned binding
 * has every field set. getRoot returns the ConstraintLayout passed in as rootView.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutImcDepositApplyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    /**
     * These two fields are mutable and are assigned by bind after the constructor runs; they are
     * null on an instance created directly.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvDepositApplyTitle;
    @androidx.annotation.NonNull
    public android.widget.TextView tvDepositApplyInfo;

    public LayoutImcDepositApplyBinding(@NonNull ConstraintLayout rootLayout,
                                        @NonNull TextView firstText,
                                        @NonNull TextView secondText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static LayoutImcDepositApplyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcDepositApplyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root rather than the parent;
        // bind must receive that root.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_deposit_apply, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutImcDepositApplyBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View firstTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstText);
        if (firstTextView == null) throw new NullPointerException("Missing required view with ID: firstText");
        android.view.View secondTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondText);
        if (secondTextView == null) throw new NullPointerException("Missing required view with ID: secondText");
        // The root must be a ConstraintLayout and both children TextViews; a mismatch throws
        // ClassCastException from these casts.
        LayoutImcDepositApplyBinding binding = new LayoutImcDepositApplyBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.TextView) firstTextView, (android.widget.TextView) secondTextView);
        // The two remaining IDs are looked up only after the binding exists, because their fields
        // are assigned on it directly.
        binding.tvDepositApplyTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDepositApplyTitle);
        if (binding.tvDepositApplyTitle == null) throw new NullPointerException("Missing required view with ID: tvDepositApplyTitle");
        binding.tvDepositApplyInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDepositApplyInfo);
        if (binding.tvDepositApplyInfo == null) throw new NullPointerException("Missing required view with ID: tvDepositApplyInfo");
        return binding;
    }
}
