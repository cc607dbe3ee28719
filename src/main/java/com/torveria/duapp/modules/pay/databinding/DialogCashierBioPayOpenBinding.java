/*
 * Binds the dialog_cashier_bio_pay_open layout, whose root is a ShapeConstraintLayout with seven
 * named children: an icon, an image loader, confirm and cancel buttons, and three text views. Both
 * inflate overloads inflate the layout and route through bind. bind checks each id in declaration
 * order and throws on the first one that is missing. It then builds the binding, whose fields stay
 * fixed afterward.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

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
     * Assigns each argument to the field of the same name without validation; go through bind to
     * get the missing-view checks.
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

    @NonNull
    public static DialogCashierBioPayOpenBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCashierBioPayOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching is a separate step
        // below, so bind receives the same root either way.
        View root = inflater.inflate(R.layout.dialog_cashier_bio_pay_open, parent, false);
        // Requires a non-null parent when true; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCashierBioPayOpenBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order, so when several ids are missing the message names the
        // earliest in this sequence, starting with iconText and then imageLoader.
        IconFontTextView iconText = ViewBindings.findChildViewById(rootView, R.id.iconText);
        if (iconText == null) throw new NullPointerException("Missing required view with ID: iconText");
        DuImageLoaderView imageLoader = ViewBindings.findChildViewById(rootView, R.id.imageLoader);
        if (imageLoader == null) throw new NullPointerException("Missing required view with ID: imageLoader");
        ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirmButton);
        if (confirmButton == null) throw new NullPointerException("Missing required view with ID: confirmButton");
        ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancelButton);
        if (cancelButton == null) throw new NullPointerException("Missing required view with ID: cancelButton");
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        TextView messageText = ViewBindings.findChildViewById(rootView, R.id.messageText);
        if (messageText == null) throw new NullPointerException("Missing required view with ID: messageText");
        TextView hintText = ViewBindings.findChildViewById(rootView, R.id.hintText);
        if (hintText == null) throw new NullPointerException("Missing required view with ID: hintText");
        // The cast throws ClassCastException if the inflated root is not a ShapeConstraintLayout.
        return new DialogCashierBioPayOpenBinding((ShapeConstraintLayout) rootView, iconText, imageLoader, confirmButton, cancelButton, titleText, messageText, hintText);
    }
}
