package com.torveria.duapp.modules.du_seller_bid.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a LinearLayout.
 */
public final class DialogBidRiskBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView cancelText;

    /**
     * confirmText and cancelText are both TextView. Swapping them compiles but makes confirmText
     * refer to the cancel view.
     */
    public DialogBidRiskBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
                                 @NonNull TextView contentText, @NonNull View divider, @NonNull TextView confirmText,
                                 @NonNull TextView cancelText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentText = contentText;
        this.divider = divider;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBidRiskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_bid_risk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBidRiskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBidRiskBinding bind(@NonNull View rootView) {
        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        TextView contentText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentText);
        if (contentText == null) throw new NullPointerException("Missing required view with ID: contentText");
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: divider");
        TextView confirmText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.confirmText);
        if (confirmText == null) throw new NullPointerException("Missing required view with ID: confirmText");
        TextView cancelText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.cancelText);
        if (cancelText == null) throw new NullPointerException("Missing required view with ID: cancelText");
        return new DialogBidRiskBinding((LinearLayout) rootView, titleText, contentText, divider, confirmText, cancelText);
    }
}
