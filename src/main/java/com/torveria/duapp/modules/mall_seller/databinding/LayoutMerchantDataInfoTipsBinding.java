package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps a tips block: a LinearLayout holding a title and content text inside a FrameLayout root.
 */
public final class LayoutMerchantDataInfoTipsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LinearLayout tipsLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;

    /**
     * titleText comes before contentText. Both are TextView, so a swap compiles silently.
     */
    public LayoutMerchantDataInfoTipsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout tipsLayout, @NonNull TextView titleText, @NonNull TextView contentText) {
        this.rootView = rootView;
        this.tipsLayout = tipsLayout;
        this.titleText = titleText;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutMerchantDataInfoTipsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutMerchantDataInfoTipsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_merchant_data_info_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutMerchantDataInfoTipsBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View tipsLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tipsLayout);
        if (tipsLayoutView == null) throw new NullPointerException("Missing required view with ID: tipsLayout");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View contentTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentText);
        if (contentTextView == null) throw new NullPointerException("Missing required view with ID: contentText");
        return new LayoutMerchantDataInfoTipsBinding((android.widget.FrameLayout) rootView, (android.widget.LinearLayout) tipsLayoutView, (android.widget.TextView) titleTextView, (android.widget.TextView) contentTextView);
    }
}
