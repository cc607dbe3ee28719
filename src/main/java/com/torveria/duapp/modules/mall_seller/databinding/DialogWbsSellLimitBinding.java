/*
 * Gives typed access to the views of the dialog_wbs_sell_limit layout so callers need no lookups
 * of their own. A caller either inflates the layout through inflate, which passes the new root
 * straight to bind, or calls bind on a tree it already holds. bind looks up each required ID in a
 * fixed order and throws on the first absent one. Six views arrive through the constructor and two
 * more are assigned afterwards, so only a binding produced by bind has every field filled.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class DialogWbsSellLimitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ShapeTextView shapeText;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    /**
     * Public and not final: the constructor leaves this null, and bind assigns it, and btnConfirm
     * after it, once the object exists.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvContent;
    @androidx.annotation.NonNull
    public android.widget.TextView btnConfirm;

    public DialogWbsSellLimitBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView shapeText, @NonNull FrameLayout frameContainer, @NonNull TextView titleText, @NonNull View firstDivider, @NonNull View secondDivider) {
        this.rootView = rootView;
        this.shapeText = shapeText;
        this.frameContainer = frameContainer;
        this.titleText = titleText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attach, so the returned root stands alone.
     */
    @androidx.annotation.NonNull
    public static DialogWbsSellLimitBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogWbsSellLimitBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params to the root, but attaching is left to the
        // addView below. With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_wbs_sell_limit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search the views below rootView, not rootView itself, and each absent ID throws
     * NullPointerException naming it. The order is fixed, so with titleText and btnConfirm both
     * absent the message names titleText, the earlier check.
     */
    @androidx.annotation.NonNull
    public static DialogWbsSellLimitBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View shapeTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.shapeText);
        if (shapeTextView == null) throw new NullPointerException("Missing required view with ID: shapeText");
        android.view.View frameContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.frameContainer);
        if (frameContainerView == null) throw new NullPointerException("Missing required view with ID: frameContainer");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View firstDividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstDivider);
        if (firstDividerView == null) throw new NullPointerException("Missing required view with ID: firstDivider");
        android.view.View secondDividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondDivider);
        if (secondDividerView == null) throw new NullPointerException("Missing required view with ID: secondDivider");
        // Casts run only after the five lookups pass. rootView must be a ConstraintLayout and
        // shapeText a ShapeTextView, else ClassCastException replaces the missing-view error.
        DialogWbsSellLimitBinding binding = new DialogWbsSellLimitBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) shapeTextView, (android.widget.FrameLayout) frameContainerView, (android.widget.TextView) titleTextView, (android.view.View) firstDividerView, (android.view.View) secondDividerView);
        // The generic lookup takes its type from the TextView field, so a view of another class at
        // tvContent throws ClassCastException on this assignment.
        binding.tvContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvContent);
        if (binding.tvContent == null) throw new NullPointerException("Missing required view with ID: tvContent");
        binding.btnConfirm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.btnConfirm);
        if (binding.btnConfirm == null) throw new NullPointerException("Missing required view with ID: btnConfirm");
        return binding;
    }
}
