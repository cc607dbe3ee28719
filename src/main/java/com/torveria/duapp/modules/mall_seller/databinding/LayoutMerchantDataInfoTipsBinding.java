/*
 * Holds a FrameLayout root, a LinearLayout and two TextViews for a tips layout. With only a
 * constructor and getRoot, the caller must find and pass every view. titleText and contentText
 * share a type, so swapping those constructor arguments still compiles.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutMerchantDataInfoTipsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LinearLayout tipsLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;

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

}
