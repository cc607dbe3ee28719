package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Unbind card row. iconImage is a plain ImageView, unlike the DuImageLoaderView icons in the other
 * rows.
 */
public final class LayoutUnbindBankCardItemViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView textView;

    public LayoutUnbindBankCardItemViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
