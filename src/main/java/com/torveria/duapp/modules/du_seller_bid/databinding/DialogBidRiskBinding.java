/*
 * Gives typed access to the dialog_bid_risk layout: a LinearLayout root with a title, a tip text,
 * a divider and two text views used as buttons. bind requires all five by id and throws on the
 * first missing one. Both inflate overloads reach bind, and getRoot returns the root.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogBidRiskBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final TextView contentTip;

    /**
     * Typed as View, so any view class under the divider id satisfies the lookup's cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView btnCancel;

    /**
     * btnConfirm and btnCancel are both TextView. Swapping them compiles but makes btnConfirm
     * refer to the cancel view.
     */
    public DialogBidRiskBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTitle,
                                 @NonNull TextView contentTip, @NonNull View divider, @NonNull TextView btnConfirm,
                                 @NonNull TextView btnCancel) {
        // Stored as given, with no null checks or lookups.
        this.rootView = rootView;
        this.dialogTitle = dialogTitle;
        this.contentTip = contentTip;
        this.divider = divider;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * The parent supplies layout params only. Attachment is done by hand and throws
     * NullPointerException if requested with a null parent.
     */
    @NonNull
    public static DialogBidRiskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_bid_risk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Same as inflate(inflater, null, false).
     */
    @NonNull
    public static DialogBidRiskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Looks up dialogTitle, contentTip, divider, btnConfirm and btnCancel in that order. Only the
     * first missing id is reported, so a layout missing both buttons names btnConfirm.
     */
    @NonNull
    public static DialogBidRiskBinding bind(@NonNull View rootView) {
        TextView dialogTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.dialogTitle);
        if (dialogTitle == null) throw new NullPointerException("Missing required view with ID: dialogTitle");
        TextView contentTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentTip);
        if (contentTip == null) throw new NullPointerException("Missing required view with ID: contentTip");
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: divider");
        TextView btnConfirm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btnConfirm);
        if (btnConfirm == null) throw new NullPointerException("Missing required view with ID: btnConfirm");
        TextView btnCancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btnCancel);
        if (btnCancel == null) throw new NullPointerException("Missing required view with ID: btnCancel");
        // The LinearLayout cast runs last, after every required child was found.
        return new DialogBidRiskBinding((LinearLayout) rootView, dialogTitle, contentTip, divider, btnConfirm, btnCancel);
    }
}
