package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class DialogCashierBioPayOpenBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final DuImageLoaderView imageLoader;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final ShapeTextView cancelButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView hintText;

    /**
     * Order matters here. confirmButton and cancelButton are both ShapeTextView, and titleText,
     * messageText and hintText are all TextView, so a swap still compiles.
     */
    public DialogCashierBioPayOpenBinding(
        @NonNull ShapeConstraintLayout rootView,
        @NonNull IconFontTextView iconText,
        @NonNull DuImageLoaderView imageLoader,
        @NonNull ShapeTextView confirmButton,
        @NonNull ShapeTextView cancelButton,
        @NonNull TextView titleText,
        @NonNull TextView messageText,
        @NonNull TextView hintText
    ) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.imageLoader = imageLoader;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
