/*
 * Inflates or wraps the apply-make-up dialog layout and exposes its icon text, inner LinearLayout
 * and two text views. inflate creates the tree with an optional parent, optionally attaches it,
 * and passes it to bind. bind looks up four ids in turn and throws a NullPointerException naming
 * the first missing one. It then casts each found view and the LinearLayout root in a single
 * constructor call.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class DialogSellerOrderApplyMakeUpBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final DuIconsTextView iconsTextView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final TextView secondTextView;

    /**
     * Parameters run icons, layout, first text, second text, which differs from the field order.
     * firstTextView and secondTextView share a type, so a swap would compile and misassign them.
     */
    public DialogSellerOrderApplyMakeUpBinding(@NonNull LinearLayout rootLayout,
            @NonNull DuIconsTextView iconsTextView, @NonNull LinearLayout secondLinearLayout,
            @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
        this.rootLayout = rootLayout;
        this.iconsTextView = iconsTextView;
        this.firstTextView = firstTextView;
        this.secondLinearLayout = secondLinearLayout;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static DialogSellerOrderApplyMakeUpBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller adds the root to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogSellerOrderApplyMakeUpBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes the layout parameters. The later add
        // needs a non-null parent whenever attachToParent is true.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_seller_order_apply_make_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogSellerOrderApplyMakeUpBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Results stay typed as View until the constructor call, so a wrong class is reported
        // there as ClassCastException rather than at its lookup.
        android.view.View iconsTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconsTextView);
        if (iconsTextViewView == null) throw new NullPointerException("Missing required view with ID: iconsTextView");
        android.view.View secondLinearLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondLinearLayout);
        if (secondLinearLayoutView == null) throw new NullPointerException("Missing required view with ID: secondLinearLayout");
        android.view.View firstTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstTextView);
        if (firstTextViewView == null) throw new NullPointerException("Missing required view with ID: firstTextView");
        android.view.View secondTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondTextView);
        if (secondTextViewView == null) throw new NullPointerException("Missing required view with ID: secondTextView");
        // The root must be a LinearLayout, and each child must match its cast, or this line
        // throws.
        return new DialogSellerOrderApplyMakeUpBinding((android.widget.LinearLayout) rootView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) iconsTextViewView, (android.widget.LinearLayout) secondLinearLayoutView, (android.widget.TextView) firstTextViewView, (android.widget.TextView) secondTextViewView);
    }
}
