package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemMaWxScoreSettingQaOldBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final DuImageLoaderView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    /**
     * rootView and contentLayout share a type, and so do titleText and contentText. A positional
     * swap still compiles, and getRoot returns whichever layout was passed first.
     */
    public ItemMaWxScoreSettingQaOldBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull DuImageLoaderView icon,
            @NonNull TextView titleText, @NonNull TextView contentText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.titleText = titleText;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
