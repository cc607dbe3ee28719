/*
 * Binds a deduction-amount layout made of a constraint-layout root that holds a bubble layout and
 * two text views. inflate builds the layout and hands the root to bind, which finds each child by
 * id, stops with an exception if one is absent, and passes the cast views to the constructor. Each
 * view is stored twice, under a descriptive name and under its layout-id name, and because the
 * fields are final both names stay on the same object.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.bubble.BubbleLinearLayout;

public final class ViewDeductionAmountInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final BubbleLinearLayout bubbleLayout;

    @NonNull
    public final TextView deductionLabel;

    @NonNull
    public final TextView deductionAmount;

    /** The same views under the ids their users read. */
    @NonNull
    public final BubbleLinearLayout llDeductionPrice;
    @NonNull
    public final TextView tvAmountDesc;
    @NonNull
    public final TextView tvAmountPrice;

    /**
     * The alias assignments read the fields set just above, so they must stay after them; because
     * every field is final, each alias and its primary refer to one view for the binding's whole
     * lifetime.
     */
    public ViewDeductionAmountInfoBinding(@NonNull ConstraintLayout rootView, @NonNull BubbleLinearLayout bubbleLayout, @NonNull TextView deductionLabel, @NonNull TextView deductionAmount) {
        this.rootLayout = rootView;
        this.bubbleLayout = bubbleLayout;
        this.deductionLabel = deductionLabel;
        this.deductionAmount = deductionAmount;
        this.llDeductionPrice = this.bubbleLayout;
        this.tvAmountDesc = this.deductionLabel;
        this.tvAmountPrice = this.deductionAmount;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewDeductionAmountInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDeductionAmountInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching, so the parent only supplies
        // layout parameters for the root, and the explicit addView below does the attaching; with
        // attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(com.melnetec.seller.R.layout.view_deduction_amount_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDeductionAmountInfoBinding bind(@NonNull View rootView) {
        // Each lookup is checked before the next, so when several ids are missing the first one in
        // the order bubbleLayout, deductionLabel, deductionAmount is the one named in the
        // exception message.
        View bubbleLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bubbleLayout);
        if (bubbleLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.bubbleLayout));
        }
        View deductionLabelView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.deductionLabel);
        if (deductionLabelView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.deductionLabel));
        }
        View deductionAmountView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.deductionAmount);
        if (deductionAmountView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.deductionAmount));
        }
        // The casts throw ClassCastException if the layout's root or any child has a different
        // type than the one declared here.
        return new ViewDeductionAmountInfoBinding((ConstraintLayout) rootView, (BubbleLinearLayout) bubbleLayoutView, (TextView) deductionLabelView, (TextView) deductionAmountView);
    }
}
