/*
 * Binds the large-payment help layout to typed fields. The inflate methods inflate the layout and
 * pass its root to bind. bind looks up eight required children and hands them with the root to the
 * nine-argument constructor, and a missing child raises an exception at that lookup. A second,
 * six-argument constructor instead fills the three extra fields from views it already has.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.torveria.duapp.modules.pay.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutLargePaymentHelpBinding implements ViewBinding {
    /**
     * Typed only as View, so callers get no icon-specific methods through this field.
     */
    @NonNull
    public final android.view.View imgClose;
    @NonNull
    public final com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgPayCustomerService;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final IconFontTextView iconFont;
    @NonNull
    public final DuImageLoaderView imageView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final View divider;

    /**
     * All nine views are stored as given, so bind's separately found imgClose,
     * imgPayCustomerService and tvTitle stay distinct from iconFont, imageView and textView.
     */
    public LayoutLargePaymentHelpBinding(@NonNull ShapeConstraintLayout rootLayout, @NonNull FrameLayout frameLayout, @NonNull IconFontTextView iconFont, @NonNull DuImageLoaderView imageView, @NonNull TextView textView, @NonNull View divider, @NonNull android.view.View imgClose, @NonNull com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgPayCustomerService, @NonNull android.widget.TextView tvTitle) {
        this.imgClose = imgClose;
        this.imgPayCustomerService = imgPayCustomerService;
        this.tvTitle = tvTitle;
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.iconFont = iconFont;
        this.imageView = imageView;
        this.textView = textView;
        this.divider = divider;
    }

    /** The constructor that LargePaymentHelpDialog calls with its close icon, service icon and title: the views that it reads as imgClose, imgPayCustomerService and tvTitle. */
    public LayoutLargePaymentHelpBinding(@NonNull ShapeConstraintLayout rootLayout, @NonNull FrameLayout frameLayout, @NonNull IconFontTextView iconFont, @NonNull DuImageLoaderView imageView, @NonNull TextView textView, @NonNull View divider) {
        // On this path imgClose is the same object as iconFont, imgPayCustomerService as
        // imageView, and tvTitle as textView. A change made through one field of a pair shows
        // through the other. bind never uses this path.
        this(rootLayout, frameLayout, iconFont, imageView, textView, divider, iconFont, imageView, textView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutLargePaymentHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLargePaymentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root here. The attachToParent flag is carried out by the
        // addView call below, after layout params for parent have been built.
        View root = inflater.inflate(R.layout.layout_large_payment_help, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLargePaymentHelpBinding bind(@NonNull View rootView) {
        // Each lookup is checked right away, in the order frameLayout, iconFont, imageView,
        // textView, divider, imgClose, imgPayCustomerService, tvTitle. The exception names the
        // first missing one in that order, using the literal name written in the message rather
        // than a resource lookup.
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);
        if (frameLayout == null) throw new NullPointerException("Missing required view with ID: frameLayout");
        IconFontTextView iconFont = ViewBindings.findChildViewById(rootView, R.id.iconFont);
        if (iconFont == null) throw new NullPointerException("Missing required view with ID: iconFont");
        DuImageLoaderView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
        if (imageView == null) throw new NullPointerException("Missing required view with ID: imageView");
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
        if (textView == null) throw new NullPointerException("Missing required view with ID: textView");
        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: divider");
        android.view.View imgClose = ViewBindings.findChildViewById(rootView, R.id.imgClose);
        if (imgClose == null) throw new NullPointerException("Missing required view with ID: imgClose");
        com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView imgPayCustomerService = ViewBindings.findChildViewById(rootView, R.id.imgPayCustomerService);
        if (imgPayCustomerService == null) throw new NullPointerException("Missing required view with ID: imgPayCustomerService");
        android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        // The cast requires the layout's root to be a ShapeConstraintLayout, otherwise it throws
        // ClassCastException.
        return new LayoutLargePaymentHelpBinding((ShapeConstraintLayout) rootView, frameLayout, iconFont, imageView, textView, divider, imgClose, imgPayCustomerService, tvTitle);
    }
}
