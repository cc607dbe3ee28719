package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutQpBankCardInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DuImageLoaderView leftIcon;
    @NonNull
    public final DuImageLoaderView rightIcon;
    @NonNull
    public final TextView textView;

    /**
     * leftIcon and rightIcon share the type DuImageLoaderView, so only argument order decides
     * which field gets which view.
     */
    public LayoutQpBankCardInfoBinding(@NonNull ConstraintLayout rootLayout, @NonNull DuImageLoaderView leftIcon, @NonNull DuImageLoaderView rightIcon, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
