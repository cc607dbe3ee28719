/*
 * Holds a LinearLayoutCompat root and two TextViews handed in through the constructor, and getRoot
 * returns that root. It has no inflate or bind, so a caller must find the views and construct the
 * binding itself.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ItemApdDepositV3Binding implements ViewBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final LinearLayoutCompat rootView;

    public ItemApdDepositV3Binding(@NonNull LinearLayoutCompat rootView, @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
