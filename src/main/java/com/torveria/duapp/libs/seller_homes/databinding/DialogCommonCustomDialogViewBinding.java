/*
 * Holds typed references to the custom common dialog's views. These are a RelativeLayout root
 * returned by getRoot, a FrameLayout container, a close icon, confirm and cancel buttons, and a
 * content text. The class only stores views the caller passes in; it neither inflates nor looks
 * anything up by id, so the caller must supply views from one tree.
 */
package com.torveria.duapp.libs.seller_homes.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class DialogCommonCustomDialogViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final IconFontTextView closeIcon;
    @NonNull
    public final ShapeTextView confirmButton;
    @NonNull
    public final ShapeTextView cancelButton;
    @NonNull
    public final AppCompatTextView contentText;

    /**
     * Arguments follow the field order; confirmView and cancelView share a type, so swapping them
     * compiles but swaps the two buttons.
     */
    public DialogCommonCustomDialogViewBinding(@NonNull RelativeLayout rootView,
                                               @NonNull FrameLayout containerView,
                                               @NonNull IconFontTextView iconView,
                                               @NonNull ShapeTextView confirmView,
                                               @NonNull ShapeTextView cancelView,
                                               @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.frameContainer = containerView;
        this.closeIcon = iconView;
        this.confirmButton = confirmView;
        this.cancelButton = cancelView;
        this.contentText = textView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
