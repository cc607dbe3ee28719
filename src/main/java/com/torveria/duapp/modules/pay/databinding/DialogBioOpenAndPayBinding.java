/*
 * Holds direct references to the views of the dialog_bio_open_and_pay layout, so callers do not
 * need to look views up by id. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated root to bind. bind resolves ten
 * child views by id and throws on the first one that is absent. It then casts the root to
 * ConstraintLayout and passes everything to the constructor, after which no field changes. Pairs
 * such as tvTitle and titleText are each looked up under their own id, so the layout must declare
 * both.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Immutable holder: the constructor sets all eleven references (the root plus ten children) once,
 * and nothing reassigns them.
 */
public final class DialogBioOpenAndPayBinding implements ViewBinding {

    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivLogo;
    @NonNull
    public final android.widget.TextView tvConfirmPay;
    @NonNull
    public final android.widget.TextView tvCancel;
    /**
     * Typed as plain View, so callers get only View members, such as click listeners or
     * visibility, without a cast.
     */
    @NonNull
    public final android.view.View ivClose;
    /**
     * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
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
     * Stores each argument as given, with no null checks; bind is the path that guarantees every
     * argument was found. Parameter order differs from field order, so code that calls this
     * constructor directly must follow the signature, not the field list.
     */
    public DialogBioOpenAndPayBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull IconFontTextView iconText,
        @NonNull DuImageLoaderView imageLoader,
        @NonNull TextView titleText,
        @NonNull ShapeTextView payButton,
        @NonNull TextView subtitleText, @NonNull android.widget.TextView tvTitle, @NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivLogo, @NonNull android.widget.TextView tvConfirmPay, @NonNull android.widget.TextView tvCancel, @NonNull android.view.View ivClose) {
        this.tvTitle = tvTitle;
        this.ivLogo = ivLogo;
        this.tvConfirmPay = tvConfirmPay;
        this.tvCancel = tvCancel;
        this.ivClose = ivClose;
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

    @NonNull
    public static DialogBioOpenAndPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): with no parent, the root gets no parent-derived
        // layout params and is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBioOpenAndPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent without adding the root to it. It also returns the layout root itself rather
        // than parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.dialog_bio_open_and_pay, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException. The one-argument overload never reaches this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBioOpenAndPayBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's descendants, and null means the layout has no view
        // with that id. Throwing at once makes a renamed or deleted id fail at bind time instead
        // of at the first later use.
        IconFontTextView iconText = ViewBindings.findChildViewById(rootView, R.id.iconText);
        if (iconText == null) throw new NullPointerException("Missing required view with ID: iconText");
        DuImageLoaderView imageLoader = ViewBindings.findChildViewById(rootView, R.id.imageLoader);
        if (imageLoader == null) throw new NullPointerException("Missing required view with ID: imageLoader");
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        ShapeTextView payButton = ViewBindings.findChildViewById(rootView, R.id.payButton);
        if (payButton == null) throw new NullPointerException("Missing required view with ID: payButton");
        TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: subtitleText");
        android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView ivLogo = ViewBindings.findChildViewById(rootView, R.id.ivLogo);
        if (ivLogo == null) throw new NullPointerException("Missing required view with ID: ivLogo");
        android.widget.TextView tvConfirmPay = ViewBindings.findChildViewById(rootView, R.id.tvConfirmPay);
        if (tvConfirmPay == null) throw new NullPointerException("Missing required view with ID: tvConfirmPay");
        android.widget.TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tvCancel);
        if (tvCancel == null) throw new NullPointerException("Missing required view with ID: tvCancel");
        android.view.View ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
        if (ivClose == null) throw new NullPointerException("Missing required view with ID: ivClose");
        // Throws ClassCastException if the layout's root tag is not a ConstraintLayout or a
        // subclass of it.
        return new DialogBioOpenAndPayBinding((ConstraintLayout) rootView, iconText, imageLoader, titleText, payButton, subtitleText, tvTitle, ivLogo, tvConfirmPay, tvCancel, ivClose);
    }
}
