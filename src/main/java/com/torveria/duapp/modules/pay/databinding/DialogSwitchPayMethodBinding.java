package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

/**
 * Holds this dialog's views as final fields, set once in the constructor.
 */
public final class DialogSwitchPayMethodBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IconFontTextView closeIcon;

    @NonNull
    public final ShapeTextView firstButton;

    @NonNull
    public final ShapeTextView secondButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * firstButton and secondButton share one type, as do titleText and subtitleText. Swapping
     * either pair compiles but binds the wrong view.
     */
    public DialogSwitchPayMethodBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull IconFontTextView closeIcon,
        @NonNull ShapeTextView firstButton,
        @NonNull ShapeTextView secondButton,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText
    ) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
