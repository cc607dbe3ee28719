/*
 * Binds the children of the layout_imc_sign_task_item layout to typed fields. inflate builds the
 * tree, and bind finds each required child by id, throwing a NullPointerException that names the
 * first missing one. Four lookups feed the constructor, and three more, icon, amountDesc and
 * tvDate, are assigned onto the built object, so those three are set only through bind.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutImcSignTaskItemBinding implements ViewBinding {
    /**
     * Comes from the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;
    /**
     * A FrameLayout found under the id iconContainer; it is a separate id from iconImage and from
     * icon, and each of the three is resolved on its own.
     */
    @NonNull
    public final FrameLayout iconContainer;
    @NonNull
    public final DuImageLoaderView iconImage;
    @NonNull
    public final TextView descText;
    /**
     * Not final and not set by the constructor; bind assigns it from the id icon, which is
     * distinct from iconImage, and both must be DuImageLoaderView.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView icon;
    @androidx.annotation.NonNull
    public android.widget.TextView amountDesc;
    @androidx.annotation.NonNull
    public android.widget.TextView tvDate;

    /**
     * The root is the fourth argument here, after iconContainer, titleText and descText. titleText
     * and descText share a type, so swapping them still compiles.
     */
    public LayoutImcSignTaskItemBinding(@NonNull FrameLayout iconContainer, @NonNull TextView titleText, @NonNull TextView descText, @NonNull ConstraintLayout rootView, @NonNull DuImageLoaderView iconImage) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconContainer = iconContainer;
        this.iconImage = iconImage;
        this.descText = descText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root gets no layout params from its layout attributes.
     */
    @androidx.annotation.NonNull
    public static LayoutImcSignTaskItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcSignTaskItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand below so that bind gets the inflated root, while the parent
        // still supplies the layout params.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_sign_task_item, parent, false);
        // Needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutImcSignTaskItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Lookups follow the constructor's argument order, except for the root, which is never
        // searched for, only cast.
        android.view.View iconContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconContainer);
        if (iconContainerView == null) throw new NullPointerException("Missing required view with ID: iconContainer");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View descTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.descText);
        if (descTextView == null) throw new NullPointerException("Missing required view with ID: descText");
        android.view.View iconImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconImage);
        if (iconImageView == null) throw new NullPointerException("Missing required view with ID: iconImage");
        // A ClassCastException here means an id exists but holds a widget of the wrong class.
        LayoutImcSignTaskItemBinding binding = new LayoutImcSignTaskItemBinding((android.widget.FrameLayout) iconContainerView, (android.widget.TextView) titleTextView, (android.widget.TextView) descTextView, (androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) iconImageView);
        // These assignments cast through the generic lookup: a missing id reaches the null check,
        // while a wrong class throws at the assignment itself.
        binding.icon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.icon);
        if (binding.icon == null) throw new NullPointerException("Missing required view with ID: icon");
        binding.amountDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.amountDesc);
        if (binding.amountDesc == null) throw new NullPointerException("Missing required view with ID: amountDesc");
        binding.tvDate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvDate);
        if (binding.tvDate == null) throw new NullPointerException("Missing required view with ID: tvDate");
        return binding;
    }
}
