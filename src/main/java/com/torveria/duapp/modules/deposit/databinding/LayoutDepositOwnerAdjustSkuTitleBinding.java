package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Title row for the SKU list, with a LinearLayout root. titleText and subtitleText share a type,
 * so constructor order decides which is which.
 */
public final class LayoutDepositOwnerAdjustSkuTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    public LayoutDepositOwnerAdjustSkuTitleBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static LayoutDepositOwnerAdjustSkuTitleBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutDepositOwnerAdjustSkuTitleBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_deposit_owner_adjust_sku_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutDepositOwnerAdjustSkuTitleBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View subtitleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.subtitleText);
        if (subtitleTextView == null) throw new NullPointerException("Missing required view with ID: subtitleText");
        return new LayoutDepositOwnerAdjustSkuTitleBinding((android.widget.LinearLayout) rootView, (androidx.appcompat.widget.AppCompatTextView) titleTextView, (androidx.appcompat.widget.AppCompatTextView) subtitleTextView);
    }
}
