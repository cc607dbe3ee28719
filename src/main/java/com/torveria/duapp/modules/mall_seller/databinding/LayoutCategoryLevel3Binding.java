/*
 * Wraps a ConstraintLayout row with an IconFontTextView arrow, a DuIconsTextView and a title text.
 * It also has three views that bind fills in after construction: tvName and two IconFontTextView
 * fields, iconCheck and iconDesc. inflate builds the tree detached, adds it to parent on request
 * and calls bind. bind resolves the three constructor views first, builds the instance, then
 * resolves the other three. It throws NullPointerException at the first id it cannot find.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutCategoryLevel3Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IconFontTextView arrowIcon;

    @NonNull
    public final DuIconsTextView iconView;

    @NonNull
    public final TextView titleText;
    /**
     * bind assigns tvName, iconCheck and iconDesc after the constructor runs. They are therefore
     * not final, and they remain null on an instance created directly.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvName;
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.font.IconFontTextView iconCheck;
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.font.IconFontTextView iconDesc;

    public LayoutCategoryLevel3Binding(@NonNull ConstraintLayout rootView,
            @NonNull IconFontTextView arrowIcon,
            @NonNull DuIconsTextView iconView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.iconView = iconView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutCategoryLevel3Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent LayoutParams and no attaching.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutCategoryLevel3Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the new root itself rather than the
        // parent, which is what bind needs. The root is then added only if attachToParent is true.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_category_level3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutCategoryLevel3Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Lookups go arrowIcon, iconView, titleText, then tvName, iconCheck, iconDesc. If several
        // ids are absent, the exception names the earliest in that order.
        android.view.View arrowIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.arrowIcon);
        if (arrowIconView == null) throw new NullPointerException("Missing required view with ID: arrowIcon");
        android.view.View iconViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconView);
        if (iconViewView == null) throw new NullPointerException("Missing required view with ID: iconView");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        // Each explicit cast checks the found view's class. For example, an arrowIcon id that
        // resolves to a plain TextView throws ClassCastException here, after all three null checks
        // have passed.
        LayoutCategoryLevel3Binding binding = new LayoutCategoryLevel3Binding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.common.widget.font.IconFontTextView) arrowIconView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) iconViewView, (android.widget.TextView) titleTextView);
        binding.tvName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvName);
        if (binding.tvName == null) throw new NullPointerException("Missing required view with ID: tvName");
        // The typed field assignment casts the found view to IconFontTextView. A view of another
        // class fails with ClassCastException instead of the missing-view message.
        binding.iconCheck = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconCheck);
        if (binding.iconCheck == null) throw new NullPointerException("Missing required view with ID: iconCheck");
        binding.iconDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconDesc);
        if (binding.iconDesc == null) throw new NullPointerException("Missing required view with ID: iconDesc");
        return binding;
    }
}
