package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Holds this dialog's views as final fields, set once by the constructor and never reassigned
 * afterwards.
 */
public final class DialogBioOpenAndPayBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final DuImageLoaderView imageLoader;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ShapeTextView payButton;

    @NonNull
    public final TextView subtitleText;

    /**
     * Arguments map to fields by position. titleText and subtitleText are both TextView, so
     * swapping them still compiles but binds the wrong view.
     */
    public DialogBioOpenAndPayBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull IconFontTextView iconText,
        @NonNull DuImageLoaderView imageLoader,
        @NonNull TextView titleText,
        @NonNull ShapeTextView payButton,
        @NonNull TextView subtitleText
    ) {
        this.rootView = rootView;
        this.iconText = iconText;
        this.imageLoader = imageLoader;
        this.titleText = titleText;
        this.payButton = payButton;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
